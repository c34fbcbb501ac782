/*
 * Step that introduces a question with sound. It plays the cue for the current level; after that
 * cue's duration, IntroDelayTask plays the intro cue and then moves to QuestionCardStep.
 */
package com.dorvovex.pro.ui.flow;

import android.os.Handler;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.audio.SoundPlayer;
import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.ui.PlayFragment;

public class QuestionIntroStep extends BaseStep {
    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        runStep((PlayFragment) screen, prevStep, context);
    }

    protected void runStep(PlayFragment screen, BaseStep prevStep, final StepContext context) {
        super.enter(screen, prevStep, context);
        final GameController gameState = context.getGameState();
        final SoundPlayer soundPlayer = context.getSoundPlayer();
        final SoundCue levelCue = SoundCue.forQuestion(gameState.getProgress().getCurrent().level);
        final Handler handler = context.getHandler();
        // The delay equals the level cue's length, so the intro cue follows it even though the
        // task is posted before playback starts.
        handler.postDelayed(
                new IntroDelayTask(this, soundPlayer, SoundCue.QUESTIONINTRO, handler), levelCue.durationMillis);
        // Play the cue for the current question level
        soundPlayer.play(levelCue);
    }
}
