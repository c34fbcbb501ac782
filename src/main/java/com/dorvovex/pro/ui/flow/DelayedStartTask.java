/*
 * Delayed task that moves a TimerStep on to a TimedStep that lasts as long as the given sound cue.
 */
package com.dorvovex.pro.ui.flow;

import com.dorvovex.pro.SoundCue;

class DelayedStartTask implements Runnable {
    final TimerStep step;
    final SoundCue cue;

    DelayedStartTask(TimerStep step, SoundCue cue) {
        this.step = step;
        this.cue = cue;
    }

    @Override
    public void run() {
        this.step.goNext(new TimedStep(cue.durationMillis));
    }
}
