/*
 * Load callback for the audience poll view. Once the results are shown, it replaces the overlay's
 * no-op click handler with one that closes the overlay.
 */
package com.dorvovex.pro.ui.flow;

import android.view.ViewGroup;

import com.dorvovex.pro.ui.AudiencePollView;
import com.dorvovex.pro.ui.OnLoadedListener;

class OverlayDismissCallback implements OnLoadedListener {
    final AudiencePollStep step;
    final ViewGroup overlay;

    OverlayDismissCallback(AudiencePollStep step, ViewGroup overlay) {
        this.step = step;
        this.overlay = overlay;
    }

    @Override
    public void onLoaded(AudiencePollView view) {
        this.overlay.setOnClickListener(new OverlayClickListener(this));
    }
}
