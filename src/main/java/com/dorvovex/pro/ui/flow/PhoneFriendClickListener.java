/*
 * Overlay tap handler for phone a friend that delegates to the step's hideOverlay, which closes
 * the overlay even before the suggestion appears.
 */
package com.dorvovex.pro.ui.flow;

import android.view.View;
import android.view.ViewGroup;

class PhoneFriendClickListener implements View.OnClickListener {
    final PhoneAFriendStep step;
    final ViewGroup overlay;

    PhoneFriendClickListener(PhoneAFriendStep step, ViewGroup overlay) {
        this.step = step;
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        this.step.hideOverlay(this.overlay);
    }
}
