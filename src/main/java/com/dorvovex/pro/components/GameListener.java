/*
 * Callbacks fired by GameController and its QuestionProgress as a game runs; onQuestionLoaded
 * comes from each progress move and onAdvanced from each deck advance.
 */
package com.dorvovex.pro.components;

public interface GameListener {
    void onQuestionLoaded(GameController controller);
    void onAnswered(GameController controller, QuestionAnswerCard question, AnswerOption option, boolean right);

    void onLifelineUsed(GameController controller, Lifeline lifeline, Object data);
    void onAdvanced(GameController controller); // question advanced
    void onFinished(GameController controller);
    void onTimeout(GameController controller);
    void onRoundEnded(GameController controller);
}
