package com.dorvovex.pro.components;

import java.util.ArrayList;
import java.util.List;

public class QuestionDeck {
    private List cards = new ArrayList();
    private int index = -1;

    public QuestionDeck(List cards) {
        this.cards.addAll(cards);
    }

    public QuestionAnswerCard getCurrent() {
        return (QuestionAnswerCard)cards.get(index);
    }

    public void next() {
        index++;
    }

    public void reset() {
        index = 0;
    }
}
