/*
 * Delayed task that sets the play screen background back to black after the green flash from
 * TimerStep.
 */
package com.dorvovex.pro.ui.flow;

import android.graphics.Color;

import com.dorvovex.pro.ui.PlayFragment;

class ColorResetTask implements Runnable {
    final TimerStep step;
    final PlayFragment screen;

    ColorResetTask(TimerStep step, PlayFragment screen) {
        this.step = step;
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.notifyBackground(Color.BLACK);
    }
}
