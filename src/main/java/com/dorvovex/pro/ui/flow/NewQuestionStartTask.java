package com.dorvovex.pro.ui.flow;

/**
 * Hands over to QuestionCardStep, which reloads the current card (already advanced by FlipStep).
 */
class NewQuestionStartTask implements Runnable {
    final NewQuestionTask previous;

    NewQuestionStartTask(NewQuestionTask previous) {
        this.previous = previous;
    }

    @Override
    public void run() {
        // Go back to start of the question
        this.previous.previous.step.goNext(new QuestionCardStep());
    }
}
