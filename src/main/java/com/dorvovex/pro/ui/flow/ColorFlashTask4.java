package com.dorvovex.pro.ui.flow;

/**
 * Last red frame, held 2000 ms instead of 500 before the final black.
 */
class ColorFlashTask4 implements Runnable {
    final ColorFlashTask3 previous;

    ColorFlashTask4(ColorFlashTask3 previous) {
        this.previous = previous;
    }

    @Override
    public void run() {
        this.previous.previous.previous.screen.notifyBackground(0xffff0000);
        this.previous.previous.previous.handler.postDelayed(new ColorFlashTask5(this), 2000);
    }
}
