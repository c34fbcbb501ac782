/*
 * Delayed task that animates the question fragment's options once the flip activation sound's
 * duration has passed.
 */
package com.dorvovex.pro.ui.flow;

import com.dorvovex.pro.ui.QuestionDetailFragment;

class FlipDelayTask implements Runnable {
    final FlipStep step;
    final QuestionDetailFragment fragment;

    FlipDelayTask(FlipStep step, QuestionDetailFragment fragment) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.animateOptions();
    }
}
