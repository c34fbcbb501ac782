/*
 * Delayed task that ends a TimedStep by starting the intro for the next question.
 */
package com.dorvovex.pro.ui.flow;

class TimedEndTask implements Runnable {
    final TimedStep step;

    TimedEndTask(TimedStep step) {
        this.step = step;
    }

    @Override
    public void run() {
        this.step.goNext(new QuestionIntroStep());
    }
}
