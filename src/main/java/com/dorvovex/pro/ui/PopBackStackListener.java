/*
 * Dialog button handler that pops the top entry off the activity's fragment back stack, which
 * returns to the previous fragment.
 */
package com.dorvovex.pro.ui;

import android.content.DialogInterface;

class PopBackStackListener implements DialogInterface.OnClickListener {
    final PlayActivity activity;

    PopBackStackListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.getFragmentManager().popBackStack();
    }
}
