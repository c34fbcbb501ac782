/*
 * A lifeline of type "flip" whose apply returns the current card's 0-based answer index and leaves
 * the card unchanged.
 */
package com.dorvovex.pro.components;

public class FlipLifeline extends Lifeline {
    public static String typeKey = "flip";

    public FlipLifeline() {
        this.type = typeKey;
    }

    public Object apply(QuestionAnswerCard currentQuestion) {
        return flipAnswer(currentQuestion);
    }

    public Integer flipAnswer(QuestionAnswerCard question) {
        return question.getAnswerIndex();
    }
}
