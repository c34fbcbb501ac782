/*
 * Step that shows the current question. It hides the score and builds a QuestionDetailFragment for
 * the deck's current card. It registers the fragment as the screen's callback so other steps can
 * reach it, then swaps it into the card container, shows the lifeline panel, and wires
 * AnswerCallback to forward the chosen answer.
 */
package com.dorvovex.pro.ui.flow;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

import in.co.kbcgame.kodeeswaran.R;

import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.ui.PlayFragment;
import com.dorvovex.pro.ui.QuestionDetailFragment;

public class QuestionCardStep extends BaseStep {
    private QuestionDetailFragment questionFragment;

    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        runStep((PlayFragment) screen, prevStep, context);
    }

    protected void runStep(PlayFragment screen, BaseStep prevStep, final StepContext context) {
        super.enter(screen, prevStep, context);
        screen.hideScore(true);
        QuestionAnswerCard currentCard = context.getGameState().getQuestionDeck().getCurrent();
        questionFragment = QuestionDetailFragment.newInstance(currentCard);
        FragmentManager fragmentManager = context.getActivity().getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        screen.setCallback(questionFragment);
        transaction.replace(R.id.questionCardContainer, questionFragment);
        // Allowing state loss lets this swap run from delayed handler tasks even after the
        // activity has saved its state, although the change may then be lost when state is
        // restored.
        transaction.commitAllowingStateLoss();

        final GameController gameState = context.getGameState();

        context.getLifelinePanel().show();
        questionFragment.setListener(new AnswerCallback(this, gameState, context));
    }
}
