/*
 * Answer listener used while a flip lifeline is active. When the player picks an option, it
 * reveals the correct answer and plays the correct or wrong flip sound. Once that sound's duration
 * has passed, it runs NewQuestionTask, which announces and then loads the next question. The cues,
 * player and context are kept in fields so NewQuestionTask can reach them.
 */
package com.dorvovex.pro.ui.flow;

import com.dorvovex.pro.components.AnswerOption;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.audio.SoundPlayer;
import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.ui.OnAnswerListener;
import com.dorvovex.pro.ui.QuestionDetailFragment;

class FlipAnswerListener implements OnAnswerListener {
    final FlipStep step;
    final QuestionDetailFragment fragment;
    final SoundCue correctCue;
    final SoundCue wrongCue;
    final SoundPlayer soundPlayer;
    final StepContext context;
    final SoundCue newCue;

    FlipAnswerListener(FlipStep step, QuestionDetailFragment fragment, SoundCue correctCue, SoundCue wrongCue, SoundPlayer soundPlayer, StepContext context, SoundCue newCue) {
        this.step = step;
        this.fragment = fragment;
        this.correctCue = correctCue;
        this.wrongCue = wrongCue;
        this.soundPlayer = soundPlayer;
        this.context = context;
        this.newCue = newCue;
    }

    @Override
    public void onAnswerSelected(QuestionAnswerCard questionAnswerCard, AnswerOption answerOption) {
        this.fragment.showCorrectAnswer();

        // This choice only selects the sound; the flow goes on to a new question whichever option
        // was tapped.
        SoundCue toPlay = answerOption.getIndex() == this.step.correctIndex
                ? this.correctCue : this.wrongCue;

        // Play the correct or wrong cue
        this.soundPlayer.play(toPlay);
        // Change to different question, and speak
        this.context.getHandler().postDelayed(new NewQuestionTask(this), toPlay.durationMillis);
    }
}
