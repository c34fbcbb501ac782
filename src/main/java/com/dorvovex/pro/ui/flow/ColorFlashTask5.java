/*
 * Last flash link: resets the background to black, shows the restart button, schedules
 * FlashFinishTask to dismiss the game after 1000 ms, and moves the flow into a TimedStep.
 */
package com.dorvovex.pro.ui.flow;

import android.graphics.Color;

class ColorFlashTask5 implements Runnable {
    final ColorFlashTask4 previous;

    ColorFlashTask5(ColorFlashTask4 previous) {
        this.previous = previous;
    }

    @Override
    public void run() {
        this.previous.previous.previous.previous.screen.notifyBackground(Color.BLACK);

        this.previous.previous.previous.previous.screen.showRestartButton(true);
        this.previous.previous.previous.previous.context.getHandler().postDelayed(new FlashFinishTask(this), 1000);

        // A duration of -1 makes TimedStep hide the card at once and post no following step.
        this.previous.previous.previous.previous.context.setStep(
                new TimedStep(-1));
    }
}
