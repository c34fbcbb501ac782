/*
 * Delayed task that hides the current question card's view and shows the score during the gap
 * between questions.
 */
package com.dorvovex.pro.ui.flow;

import android.view.View;

import com.dorvovex.pro.ui.PlayFragment;

class TimedHideTask implements Runnable {
    final TimedStep step;
    final PlayFragment screen;

    TimedHideTask(TimedStep step, PlayFragment screen) {
        this.step = step;
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.getCallback().getView().setVisibility(View.GONE);
        this.screen.showScore(true);
    }
}
