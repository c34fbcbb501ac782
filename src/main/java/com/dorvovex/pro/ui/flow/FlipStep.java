/*
 * Step for the flip lifeline. On entry it advances the game to the next question, hides the
 * lifeline panel, asks the player by toast to guess, and plays the activation sound, then animates
 * the options when it ends. The fragment's answer listener is replaced with FlipAnswerListener,
 * which drives the rest of the flip. Leaving the step shows the lifeline panel again.
 */
package com.dorvovex.pro.ui.flow;

import android.os.Handler;
import android.widget.Toast;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.audio.SoundPlayer;
import com.dorvovex.pro.ui.PlayFragment;
import com.dorvovex.pro.ui.QuestionDetailFragment;

public class FlipStep extends BaseStep {
    Integer correctIndex;

    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        runStep((PlayFragment) screen, prevStep, context);
    }

    public FlipStep(Object index) {
        this.correctIndex = (Integer) index;
    }

    protected void runStep(final PlayFragment screen, BaseStep prevStep, final StepContext context) {
        super.enter(screen, prevStep, context);
        context.getGameState().nextQuestion();

        context.getLifelinePanel().hide();

        final SoundCue cue = SoundCue.FLIPACTIVATED;
        final SoundPlayer soundPlayer = context.getSoundPlayer();

        final QuestionDetailFragment callback = screen.getCallback();
        // Here when activated, we first ask for user answer
        Toast.makeText(context.getActivity(), "Before we flip the question, guess an answer", Toast.LENGTH_LONG).show();


        soundPlayer.play(cue);
        // Reads the handler from the stored context, which is the same object just passed to
        // super.enter.
        final Handler handler = this.getContext().getHandler();
        handler.postDelayed(new FlipDelayTask(this, callback), cue.durationMillis);
        callback.setListener(new FlipAnswerListener(this, callback, SoundCue.FLIPCORRECT, SoundCue.FLIPWRONG,
                soundPlayer, context, SoundCue.FLIPNEW));
    }

    @Override
    protected void goNext(BaseStep next) {
        // The panel is shown before switching because entering this step hid it.
        getContext().getLifelinePanel().show();
        super.goNext(next);
    }
}
