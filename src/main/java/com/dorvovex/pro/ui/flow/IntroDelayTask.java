package com.dorvovex.pro.ui.flow;

import android.os.Handler;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.audio.SoundPlayer;

/**
 * Plays the intro cue and waits for its full duration before moving on.
 */
class IntroDelayTask implements Runnable {
    final QuestionIntroStep step;
    final SoundPlayer controller;
    final SoundCue stepType;
    final Handler handler;

    IntroDelayTask(QuestionIntroStep step, SoundPlayer controller, SoundCue delayedStep, Handler handler) {
        this.step = step;
        this.controller = controller;
        this.stepType = delayedStep;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.controller.play(this.stepType);
        // After the cue, move on to the question card
        this.handler.postDelayed(new IntroNextTask(this), this.stepType.durationMillis);
    }
}
