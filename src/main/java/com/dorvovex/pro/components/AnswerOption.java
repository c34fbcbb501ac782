/*
 * One answer choice on a card: its text, its fixed 0-based position, and a visibility flag that
 * starts true and is cleared when 50:50 hides the option.
 */
package com.dorvovex.pro.components;

public class AnswerOption {
    final private int index;
    private String text;
    private boolean visible;

    final QuestionAnswerCard card;

    public AnswerOption(QuestionAnswerCard card, String text, int index) {
        this.card = card;
        this.visible = true;
        this.text = text;
        this.index = index;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getText() {
        return this.text;
    }

    public int getIndex() { return this.index; }
}
