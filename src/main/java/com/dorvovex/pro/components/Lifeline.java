package com.dorvovex.pro.components;

import android.util.Log;

import java.util.List;

public class Lifeline {
    public String type;
    public Boolean available = true;

    public Boolean isAvailable() {
        return available;
    }

    public void setAvailable(Boolean b) {
        this.available = b;
    }

    public Object apply(QuestionAnswerCard currentQuestion) {
        Log.d("using ", this.toString());

        return null;
    }

    public boolean canApply(QuestionAnswerCard currentQuestion, List lifelines) {
        return true;
    }
}
