/*
 * Base lifeline: available starts true, canApply always allows use, and apply logs and returns
 * null. Subclasses set type, the key GameController stores them under.
 */
package com.dorvovex.pro.components;

import android.util.Log;

import java.util.List;

public class Lifeline {
    public String type;
    public Boolean available = true;

    public Boolean isAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Object apply(QuestionAnswerCard currentQuestion) {
        Log.d("using ", this.toString());

        return null;
    }

    public boolean canApply(QuestionAnswerCard currentQuestion, List<Lifeline> lifelines) {
        return true;
    }
}
