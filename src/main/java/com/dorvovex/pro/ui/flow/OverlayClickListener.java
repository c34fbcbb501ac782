/*
 * Tap handler installed after the poll loads. It removes the poll view and hides the overlay
 * container that the lifeline steps share.
 */
package com.dorvovex.pro.ui.flow;

import android.view.View;

class OverlayClickListener implements View.OnClickListener {
    final OverlayDismissCallback callback;

    OverlayClickListener(OverlayDismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.overlay.removeAllViews();
        this.callback.overlay.setVisibility(View.GONE);
    }
}
