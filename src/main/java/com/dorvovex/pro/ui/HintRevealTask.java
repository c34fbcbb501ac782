/*
 * Delayed task that makes a phone friend view's hint text visible once its posted delay has
 * passed.
 */
package com.dorvovex.pro.ui;

import android.view.View;

class HintRevealTask implements Runnable {
    final PhoneFriendView phoneView;

    HintRevealTask(PhoneFriendView phoneView) {
        this.phoneView = phoneView;
    }

    @Override
    public void run() {
        this.phoneView.hintText.setVisibility(View.VISIBLE);
    }
}
