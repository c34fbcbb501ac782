/*
 * Marks a question card as answered by setting its answered flag to 1 and saving it through the
 * DAO; a SQLException is printed and not rethrown, so the card can stay unsaved without the caller
 * knowing.
 */
package com.dorvovex.pro.ui;

import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.database.QuestionCardDao;

import java.sql.SQLException;

class AnswerRunnable implements Runnable {
    final PlayFragment fragment;
    final QuestionAnswerCard card;
    final QuestionCardDao database;

    AnswerRunnable(PlayFragment fragment, QuestionAnswerCard card, QuestionCardDao database) {
        this.fragment = fragment;
        this.card = card;
        this.database = database;
    }

    @Override
    public void run() {
        try {
            card.setAnswered(1);
            database.updateCard(card);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
