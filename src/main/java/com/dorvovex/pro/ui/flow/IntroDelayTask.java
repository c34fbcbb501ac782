/*
 * Second stage of the question intro. After the level sound, it plays the intro cue and, once that
 * cue's duration passes, posts IntroNextTask to show the question card.
 */
package com.dorvovex.pro.ui.flow;

import android.os.Handler;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.audio.SoundPlayer;

class IntroDelayTask implements Runnable {
    final QuestionIntroStep step;
    final SoundPlayer soundPlayer;
    final SoundCue cue;
    final Handler handler;

    IntroDelayTask(QuestionIntroStep step, SoundPlayer soundPlayer, SoundCue cue, Handler handler) {
        this.step = step;
        this.soundPlayer = soundPlayer;
        this.cue = cue;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.soundPlayer.play(this.cue);
        // After the cue, move on to the question card
        this.handler.postDelayed(new IntroNextTask(this), this.cue.durationMillis);
    }
}
