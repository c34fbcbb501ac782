package com.dorvovex.pro.ui.flow;

import com.dorvovex.pro.components.AnswerOption;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.audio.SoundPlayer;
import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.ui.OnAnswerListener;
import com.dorvovex.pro.ui.QuestionDetailFragment;

/**
 * Handles the guess during a flip: reveals the answer, plays the right or wrong cue, then
 * schedules the new question.
 */
class FlipAnswerListener implements OnAnswerListener {
    final FlipStep step;
    final QuestionDetailFragment fragment;
    final SoundCue correctStep;
    final SoundCue wrongStep;
    final SoundPlayer controller;
    final StepContext context;
    final SoundCue newStep;

    FlipAnswerListener(FlipStep step, QuestionDetailFragment fragment, SoundCue correctStep, SoundCue wrongStep, SoundPlayer controller, StepContext context, SoundCue newStep) {
        this.step = step;
        this.fragment = fragment;
        this.correctStep = correctStep;
        this.wrongStep = wrongStep;
        this.controller = controller;
        this.context = context;
        this.newStep = newStep;
    }

    @Override
    public void onAnswerSelected(QuestionAnswerCard questionAnswerCard, AnswerOption answerOption) {
        this.fragment.showCorrectAnswer();

        // Compared against the index given to FlipStep, not the card, so a wrong index plays the
        // wrong cue.
        SoundCue toPlay = answerOption.getIndex() == this.step.correctIndex
                ? this.correctStep : this.wrongStep;

        // Play the correct or wrong cue
        this.controller.play(toPlay);
        // Change to different question, and speak
        this.context.getHandler().postDelayed(new NewQuestionTask(this), toPlay.durationMillis);
    }
}
