/*
 * Closes the game through the screen held by the first flash link, which ends the wrong-answer
 * sequence.
 */
package com.dorvovex.pro.ui.flow;

class FlashFinishTask implements Runnable {
    final ColorFlashTask5 previous;

    FlashFinishTask(ColorFlashTask5 previous) {
        this.previous = previous;
    }

    @Override
    public void run() {
        previous.previous.previous.previous.previous.screen.dismissGame();
    }
}
