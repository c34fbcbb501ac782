/*
 * Second flash link: sets the background red and posts ColorFlashTask3 after 500 ms, reusing the
 * screen and handler from the first link.
 */
package com.dorvovex.pro.ui.flow;

import android.graphics.Color;

class ColorFlashTask2 implements Runnable {
    final ColorFlashTask1 previous;

    ColorFlashTask2(ColorFlashTask1 previous) {
        this.previous = previous;
    }

    @Override
    public void run() {
        this.previous.screen.notifyBackground(Color.RED);
        this.previous.handler.postDelayed(new ColorFlashTask3(this), 500);
    }
}
