package com.dorvovex.pro.ui;

/**
 * Runnable that resets the activity background to opaque black (0xff000000).
 */
class ResetColorTask implements Runnable {
    final PlayActivity activity;

    ResetColorTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.setBackgroundIndex(0xff000000);
    }
}
