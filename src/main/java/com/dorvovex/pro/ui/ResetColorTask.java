package com.dorvovex.pro.ui;

import android.graphics.Color;

/**
 * Runnable that resets the activity background to black.
 */
class ResetColorTask implements Runnable {
    final PlayActivity activity;

    ResetColorTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.setAnimatedBackground(Color.BLACK);
    }
}
