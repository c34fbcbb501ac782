package com.dorvovex.pro.ui.flow;

import com.dorvovex.pro.SoundCue;

/**
 * Moves on to a TimedStep lasting as long as the chosen correct-answer cue.
 */
class DelayedStartTask implements Runnable {
    final TimerStep step;
    final SoundCue gameStep;

    DelayedStartTask(TimerStep step, SoundCue gameStep) {
        this.step = step;
        this.gameStep = gameStep;
    }

    @Override
    public void run() {
        this.step.goNext(new TimedStep(gameStep.durationMillis));
    }
}
