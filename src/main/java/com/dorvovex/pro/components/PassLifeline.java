/*
 * Lifeline "pp", whose apply returns null.
 */
package com.dorvovex.pro.components;

import java.util.List;

public class PassLifeline extends Lifeline {
    public static String typeKey = "pp";

    public PassLifeline() {
        this.type = typeKey;
    }

    public Object apply(QuestionAnswerCard currentQuestion) {
        return null;
    }

    public boolean canApply(QuestionAnswerCard currentQuestion, List<Lifeline> lifelines) {
        // True once at least one lifeline of another type has been used. For example, with "ff"
        // used and all others available it is true; with only "pp" used it is false.
        boolean canApply = false;
        for(Lifeline lifeline : lifelines) {
            // only if other lifelines are already in use we allow applying pass lifeline
            if(!lifeline.isAvailable() && !typeKey.equals(lifeline.type)) {
                canApply = true;
            }
        }

        return canApply;
    }
}
