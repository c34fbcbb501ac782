package com.dorvovex.pro.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own copy of the given cards and a cursor over them.
 */
public class QuestionDeck {
    private List<QuestionAnswerCard> cards = new ArrayList<QuestionAnswerCard>();
    /**
     * Starts before the first card, so next() must run before getCurrent(); moving past the end
     * makes getCurrent() throw.
     */
    private int index = -1;

    public QuestionDeck(List<QuestionAnswerCard> cards) {
        this.cards.addAll(cards);
    }

    public QuestionAnswerCard getCurrent() {
        return cards.get(index);
    }

    public void next() {
        index++;
    }

    public void reset() {
        index = 0;
    }
}
