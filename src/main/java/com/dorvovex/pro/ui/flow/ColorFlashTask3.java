/*
 * Third flash link: sets the background black and posts ColorFlashTask4 after 500 ms, reaching the
 * screen and handler through two previous links.
 */
package com.dorvovex.pro.ui.flow;

import android.graphics.Color;

class ColorFlashTask3 implements Runnable {
    final ColorFlashTask2 previous;

    ColorFlashTask3(ColorFlashTask2 previous) {
        this.previous = previous;
    }

    @Override
    public void run() {
        this.previous.previous.screen.notifyBackground(Color.BLACK);
        this.previous.previous.handler.postDelayed(new ColorFlashTask4(this), 500);
    }
}
