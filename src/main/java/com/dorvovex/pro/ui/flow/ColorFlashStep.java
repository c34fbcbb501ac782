/*
 * Step run after a wrong answer. It reveals the correct option, plays the wrong-answer sound and
 * turns the background red. It then starts a chain of delayed tasks, ColorFlashTask1 to
 * ColorFlashTask5, that alternate black and red before offering a restart.
 */
package com.dorvovex.pro.ui.flow;

import android.graphics.Color;
import android.os.Handler;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.ui.PlayFragment;

public class ColorFlashStep extends BaseStep {
    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        runStep((PlayFragment) screen, prevStep, context);
    }

    protected void runStep(final PlayFragment screen, BaseStep prevStep, final StepContext context) {
        super.enter(screen, prevStep, context);
        // Show the correct answer
        screen.getCallback().showCorrectAnswer();
        context.getSoundPlayer().play(SoundCue.forWrongAnswer());
        screen.notifyBackground(Color.RED);
        final Handler handler = context.getHandler();
        // Background alternates between red and black
        handler.postDelayed(new ColorFlashTask1(this, screen, handler, context), 500);
    }
}
