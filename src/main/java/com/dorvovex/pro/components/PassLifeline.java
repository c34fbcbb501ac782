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

    public boolean canApply(QuestionAnswerCard currentQuestion, List lifelines) {
        boolean canApply = false;
        for(Object lifeline : lifelines) {
            Lifeline l = (Lifeline)lifeline;

            // only if other lifelines are already in use we allow applying pass lifeline
            if(!l.isAvailable() && !typeKey.equals(l.type)) {
                canApply = true;
            }
        }

        return canApply;
    }
}
