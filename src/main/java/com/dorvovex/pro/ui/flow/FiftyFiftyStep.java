/*
 * Step for the fifty-fifty lifeline. It plays the lifeline sound and, 100 ms later, uses
 * ApplyListTask to hide each listed wrong option on the current question fragment.
 */
package com.dorvovex.pro.ui.flow;

import java.util.List;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.ui.PlayFragment;
import com.dorvovex.pro.ui.QuestionDetailFragment;

public class FiftyFiftyStep extends BaseStep {
    List wrongOptions;

    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        runStep((PlayFragment) screen, prevStep, context);
    }

    public FiftyFiftyStep(Object wrongOptions) {

        this.wrongOptions = (List) wrongOptions;
    }

    protected void runStep(PlayFragment screen, BaseStep prevStep, StepContext context) {
        super.enter(screen, prevStep, context);
        final QuestionDetailFragment callback = screen.getCallback();
        // Without a question fragment or an option list, the step stays entered but does nothing,
        // not even play the sound.
        if (callback == null || wrongOptions == null) return;
        context.getSoundPlayer().play(SoundCue.FIFTYFIFTY);
        context.getHandler().postDelayed(new ApplyListTask(this, callback), 100);
    }
}
