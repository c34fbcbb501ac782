/*
 * Pause between questions. Halfway through its duration the card is hidden and the score shown,
 * and at the end QuestionIntroStep starts.
 */
package com.dorvovex.pro.ui.flow;

import com.dorvovex.pro.ui.PlayFragment;

public class TimedStep extends BaseStep {
    private final long durationMs;

    public TimedStep(long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        runStep((PlayFragment) screen, prevStep, context);
    }

    protected void runStep(PlayFragment screen, BaseStep prevStep, StepContext context) {
        super.enter(screen, prevStep, context);
        // Integer division: a duration of 4000 hides the card after 2000 ms, while -1 gives 0, so
        // the hide runs at once.
        long pause = this.durationMs / 2;
        if (pause < 0) pause = 0;
        context.getHandler().postDelayed(new TimedHideTask(this, screen), pause);
        // With a non-positive duration the flow never advances and stays on this step.
        if (this.durationMs > 0) {
            context.getHandler().postDelayed(new TimedEndTask(this), this.durationMs);
        }
    }
}
