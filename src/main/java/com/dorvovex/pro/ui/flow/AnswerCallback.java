/*
 * Answer listener for a normal question card. It hides the lifeline panel, leaves a crash-report
 * breadcrumb with the level and the tapped option index, then passes the option to the game
 * controller.
 */
package com.dorvovex.pro.ui.flow;

import com.crittercism.app.Crittercism;
import com.dorvovex.pro.components.AnswerOption;
import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.ui.OnAnswerListener;

class AnswerCallback implements OnAnswerListener {
    final QuestionCardStep step;
    final GameController gameState;
    final StepContext context;

    AnswerCallback(QuestionCardStep step, GameController gameState, StepContext context) {
        this.step = step;
        this.gameState = gameState;
        this.context = context;
    }

    @Override
    public void onAnswerSelected(QuestionAnswerCard questionAnswerCard, AnswerOption answerOption) {
        // With no game controller the tap is ignored entirely, and the lifeline panel stays
        // visible.
        if (gameState != null) {
            context.getLifelinePanel().hide();
            Crittercism.leaveBreadcrumb("Game level " + gameState.getProgress().getCurrent().level + ", tapped " + answerOption.getIndex());
            gameState.answer(answerOption);
        }
    }
}
