/*
 * First link of the wrong-answer flash chain. It sets the background black and schedules
 * ColorFlashTask2 500 ms later. Later links read its screen, handler and context fields through
 * their previous fields.
 */
package com.dorvovex.pro.ui.flow;

import android.graphics.Color;
import android.os.Handler;

import com.dorvovex.pro.ui.PlayFragment;

class ColorFlashTask1 implements Runnable {
    final ColorFlashStep step;
    final PlayFragment screen;
    final Handler handler;
    final StepContext context;

    ColorFlashTask1(ColorFlashStep step, PlayFragment screen, Handler handler, StepContext context) {
        this.step = step;
        this.screen = screen;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        this.screen.notifyBackground(Color.BLACK);
        this.handler.postDelayed(new ColorFlashTask2(this), 500);
    }
}
