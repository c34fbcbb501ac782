/*
 * Turns game controller events into screen updates. It refreshes the money labels, records
 * analytics, and stores and submits scores when a round ends. It also hands each answer or
 * lifeline outcome to the StepContext presenter as the next step to show. It holds the fragment to
 * reach the fragment's package-shared views, sound player, handler and clock task; onAdvanced and
 * onTimeout do nothing.
 */
package com.dorvovex.pro.ui;

import com.dorvovex.pro.Analytics;
import com.dorvovex.pro.ScoreSubmitter;
import com.dorvovex.pro.components.AudiencePollLifeline;
import com.dorvovex.pro.components.AnswerOption;
import com.dorvovex.pro.components.FiftyFiftyLifeline;
import com.dorvovex.pro.components.FlipLifeline;
import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.components.GameListener;
import com.dorvovex.pro.components.Lifeline;
import com.dorvovex.pro.components.PassLifeline;
import com.dorvovex.pro.components.PhoneAFriendLifeline;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.ui.flow.AudiencePollStep;
import com.dorvovex.pro.ui.flow.ColorFlashStep;
import com.dorvovex.pro.ui.flow.FiftyFiftyStep;
import com.dorvovex.pro.ui.flow.FlipStep;
import com.dorvovex.pro.ui.flow.PhoneAFriendStep;
import com.dorvovex.pro.ui.flow.PowerPaPluStep;
import com.dorvovex.pro.ui.flow.QuestionIntroStep;
import com.dorvovex.pro.ui.flow.StepContext;
import com.dorvovex.pro.ui.flow.TimerStep;

class GameEventAdapter implements GameListener {

    final PlayFragment fragment;
    final StepContext presenter;

    GameEventAdapter(PlayFragment fragment, StepContext presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override public void onQuestionLoaded(GameController game) {
        String moneyText = "Rs. " + game.getProgress().getCurrent().label;
        fragment.scoreView.setText(moneyText);
        fragment.moneyView.setText(moneyText);
        ScoreSubmitter.reportAchievements(fragment.getActivity(), game);
    }

    @Override public void onAdvanced(GameController game) {
    }

    /**
     * After the game finishes, the presenter returns to QuestionIntroStep and the stored earnings
     * are shown.
     */
    @Override public void onFinished(GameController game) {
        presenter.setStep(new QuestionIntroStep());
        fragment.showEarnings();
    }

    @Override public void onTimeout(GameController game) {
    }

    /**
     * Removing clockTask from the handler stops the once-a-second timer reposting. The score is
     * stored before showEarnings, which reads ScoreStore.loadScore, so the shown total is read
     * after this round's score is saved.
     */
    @Override public void onRoundEnded(GameController game) {
        fragment.soundPlayer.stopAll();
        fragment.handler.removeCallbacks(fragment.clockTask);
        b.b.a.a_2.a(fragment.getActivity());
        ScoreStore.addScore(fragment.getActivity(), game.getProgress().getCurrent());
        Analytics.sendGameEnd(fragment.getActivity(), game.getProgress().getCurrent().label);
        ScoreSubmitter.submitScores(fragment.getActivity(), game);
        fragment.showEarnings();
    }

    /**
     * Only a correct answer persists the card as answered, through AnswerRunnable; a correct
     * answer then moves to TimerStep and a wrong one to ColorFlashStep.
     */
    @Override public void onAnswered(GameController game, QuestionAnswerCard card, AnswerOption selected, boolean correct) {

        if(correct) {
            fragment.answerQuestion(card, fragment.database);
            Analytics.sendCorrectAnswer(fragment.getActivity());
        } else {
            Analytics.sendWrongAnswer(fragment.getActivity());
        }
        if (correct) {
            presenter.setStep(new TimerStep());
        } else {
            presenter.setStep(new ColorFlashStep());
        }
    }

    @Override
    public void onLifelineUsed(GameController game, Lifeline lifeline, Object data) {
        Analytics.sendLifeline(fragment.getActivity(), lifeline.type);
        // Each lifeline subclass maps to its matching step, which receives the lifeline's data
        // object; a lifeline of any other type is only reported to analytics.
        if(lifeline instanceof FiftyFiftyLifeline) {
            presenter.setStep(new FiftyFiftyStep(data));
        } else if(lifeline instanceof AudiencePollLifeline){
            presenter.setStep(new AudiencePollStep(data));
        } else if(lifeline instanceof PhoneAFriendLifeline){
            presenter.setStep(new PhoneAFriendStep(data));
        } else if(lifeline instanceof FlipLifeline){
            presenter.setStep(new FlipStep(data));
        } else if(lifeline instanceof PassLifeline){
            presenter.setStep(new PowerPaPluStep(data));
        }
    }
}
