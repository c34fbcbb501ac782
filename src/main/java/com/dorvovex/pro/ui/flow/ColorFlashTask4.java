/*
 * Fourth flash link: sets the background red and holds it for 2000 ms before ColorFlashTask5, so
 * this last red lasts longest.
 */
package com.dorvovex.pro.ui.flow;

import android.graphics.Color;

class ColorFlashTask4 implements Runnable {
    final ColorFlashTask3 previous;

    ColorFlashTask4(ColorFlashTask3 previous) {
        this.previous = previous;
    }

    @Override
    public void run() {
        this.previous.previous.previous.screen.notifyBackground(Color.RED);
        this.previous.previous.previous.handler.postDelayed(new ColorFlashTask5(this), 2000);
    }
}
