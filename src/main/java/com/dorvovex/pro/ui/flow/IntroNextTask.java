/*
 * Final intro stage that moves the intro step to a fresh QuestionCardStep, unless that step has
 * already been detached.
 */
package com.dorvovex.pro.ui.flow;

class IntroNextTask implements Runnable {
    final IntroDelayTask previous;

    IntroNextTask(IntroDelayTask previous) {
        this.previous = previous;
    }

    @Override
    public void run() {
        previous.step.goNext(new QuestionCardStep());
    }
}
