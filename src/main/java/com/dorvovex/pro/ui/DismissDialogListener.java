/*
 * Dialog button handler that dismisses the clicked dialog directly, skipping the cancel path and
 * any cancel listener set on it.
 */
package com.dorvovex.pro.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PlayActivity activity;

    DismissDialogListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
