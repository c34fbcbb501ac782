/*
 * Step after a correct answer. It reveals the answer, flashes the background green, and plays a
 * random right-answer sound, or the final sound at level 15. Unless the game is won, it resets the
 * green after 3000 ms and, after 1000 ms, moves on to a TimedStep as long as the random cue.
 */
package com.dorvovex.pro.ui.flow;

import android.graphics.Color;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.ui.PlayFragment;

public class TimerStep extends BaseStep {
    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        runStep((PlayFragment) screen, prevStep, context);
    }

    protected void runStep(final PlayFragment screen, BaseStep prevStep, final StepContext context) {
        super.enter(screen, prevStep, context);
        screen.getCallback().showCorrectAnswer();

        final GameController gameState = context.getGameState();
        final SoundCue cue = SoundCue.randomRight();
        if (!gameState.wonGame) {
            // Flash the color after correct answer
            screen.notifyBackground(Color.GREEN);
            context.getHandler().postDelayed(new ColorResetTask(this, screen), 3000);
        } else {
            // A won game keeps the green background, and nothing further is scheduled here.
            screen.notifyBackground(Color.GREEN);
        }
        if (!gameState.wonGame) {
            context.getHandler().postDelayed(new DelayedStartTask(this, cue), 1000);
        }
        // At level 15 the final cue plays, but DelayedStartTask still times the pause from the
        // random cue.
        context.getSoundPlayer().play(context.getGameState().getProgress().getCurrent().level == 15
                ? SoundCue.RIGHTLAST : cue);
    }
}
