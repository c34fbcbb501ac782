/*
 * Delayed task that hides each wrong option listed by a fifty-fifty step on the question fragment.
 */
package com.dorvovex.pro.ui.flow;

import java.util.List;

import com.dorvovex.pro.ui.QuestionDetailFragment;

class ApplyListTask implements Runnable {
    final FiftyFiftyStep step;
    final QuestionDetailFragment fragment;

    ApplyListTask(FiftyFiftyStep step, QuestionDetailFragment fragment) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The raw list is cast without a check, so every element must be an Integer.
        for (Integer index : (List<Integer>) this.step.wrongOptions) {
            this.fragment.hideOption(index);
        }
    }
}
