/*
 * Updates the play screen's timer text once a second, reposting itself on the fragment's handler
 * until its callbacks are removed.
 */
package com.dorvovex.pro.ui;

import com.dorvovex.pro.components.GameController;

class ClockRunnable implements Runnable {
    final PlayFragment fragment;
    final GameController game;

    ClockRunnable(PlayFragment fragment, GameController game) {
        this.fragment = fragment;
        this.game = game;
    }

    @Override public void run() {
        // Elapsed is multiplied by 1000 because formatDuration takes milliseconds; e.g. 3725
        // becomes 3,725,000 ms, shown as 01:02:05.
        String timerText = org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(game.getTimer().getElapsed() * 1000L, "HH:mm:ss");
        fragment.timerView.setText(timerText);
        fragment.handler.postDelayed(this, 1000);
    }
}
