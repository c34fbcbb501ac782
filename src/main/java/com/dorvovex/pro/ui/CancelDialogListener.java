/*
 * Dialog button handler that cancels the clicked dialog, so any cancel listener on it runs before
 * the dialog is dismissed.
 */
package com.dorvovex.pro.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PlayActivity activity;

    CancelDialogListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
