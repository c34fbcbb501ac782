/*
 * Receives the card and the option a user picked on a question screen.
 */
package com.dorvovex.pro.ui;

import com.dorvovex.pro.components.AnswerOption;
import com.dorvovex.pro.components.QuestionAnswerCard;

public interface OnAnswerListener {
    void onAnswerSelected(QuestionAnswerCard card, AnswerOption option);
}
