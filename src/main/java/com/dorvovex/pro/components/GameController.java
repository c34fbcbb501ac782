/*
 * Runs one game by checking answers against the deck's current card. In NORMAL mode a
 * QuestionProgress climbs the prize ladder on right answers and falls back to the last checkpoint
 * on wrong ones. Reaching the final level wins, and a wrong answer ends the round. Lifelines are
 * stored by type key, and each can be used once until it is restored. Every step is reported to an
 * optional GameListener.
 */
package com.dorvovex.pro.components;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameController {
    public QuestionDeck questionDeck;

    // set when a lifeline was added
    public boolean lifelineAdded = false;

    // set when the round was finished
    public boolean ended = false;

    // set when the last progress entry was reached
    public boolean wonGame = false;

    // when set, answers do not move the progress
    private boolean locked = false;

    private Map<String, Lifeline> lifelines = new HashMap<String, Lifeline>(5);
    /**
     * Built before any listener exists, so it starts with none; setListener forwards the listener
     * to it.
     */
    private QuestionProgress progress = new QuestionProgress(this.listener, this);

    public Hint hint;

    private GameListener listener;
    private QuestionTimer timer;

    private GameMode mode;

    public GameController(GameMode mode, QuestionDeck deck) {
        this.questionDeck = deck;

        this.timer = new QuestionTimer();

        this.hint = new Hint();

        this.mode = mode;
    }

    public QuestionDeck getQuestionDeck() {
        return this.questionDeck;
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
        this.progress.setListener(listener);
    }

    public QuestionTimer getTimer() {
        return this.timer;
    }

    public void finish() {
        if(this.listener != null) {
            this.listener.onFinished(this);
        }
        // Restarts the clock from zero for the next round; resetting first keeps an earlier stop
        // time from lingering.
        this.timer.reset();
        this.timer.start();

        this.ended = true;
        this.progress.load();

        this.questionDeck.reset();
        this.nextQuestion();
    }

    public boolean answer(AnswerOption answer) {
        boolean correct;
        // Captured before nextQuestion moves the deck, so onAnswered reports the card that was
        // actually answered.
        QuestionAnswerCard answered = this.questionDeck.getCurrent();

        if(!this.locked) {
            if (this.questionDeck.getCurrent().getAnswerIndex() == answer.getIndex()) {
                if (mode == GameMode.NORMAL) {
                    this.progress.next();
                }
                this.nextQuestion();

                // Checked after progress.next, so reaching the final entry stops the timer and
                // fires onRoundEnded; by then the deck has already advanced and fired onAdvanced.
                if (this.progress.last) {
                    this.wonGame = true;

                    this.finishQuestion(true);
                }

                correct = true;

                if (this.listener != null) {
                    this.listener.onAnswered(this, answered, answer, true);
                }
            } else {
                if (mode == GameMode.NORMAL) {
                    this.progress.returnToLast();
                }
                this.ended = true;

                this.finishQuestion(true);

                correct = false;

                if (this.listener != null) {
                    this.listener.onAnswered(this, answered, answer, false);
                }
            }
        } else {
            // Locked answers are only scored: the progress does not move and the round does not
            // end, whether the answer is right or wrong.
            correct = this.questionDeck.getCurrent().getAnswerIndex() == answer.getIndex();

            this.nextQuestion();

            if (this.listener != null) {
                this.listener.onAnswered(this, answered, answer, correct);
            }
        }

        return correct;
    }

    /**
     * Stops the timer. onRoundEnded fires only when the flag is true, so a timeout stops the clock
     * without it.
     */
    private void finishQuestion(boolean couldEnterGBJJMode) {
        this.timer.stop();

        if(couldEnterGBJJMode && this.listener != null) {
            this.listener.onRoundEnded(this);
        }
    }

    public QuestionProgress getProgress() {
        return this.progress;
    }

    public void nextQuestion() {
        this.questionDeck.next();

        if(this.listener != null) {
            this.listener.onAdvanced(this);
        }
    }

    public void addLifeline(Lifeline lifeline) {
        // Keyed by type, so a second lifeline of the same type replaces the first.
        this.lifelines.put(lifeline.type, lifeline);
        this.lifelineAdded = true;
    }

    public boolean hasLifeline(String type) {
        return this.lifelines.get(type) != null;
    }

    public void restoreLifeline(String type) {
        Lifeline lifeline = this.lifelines.get(type);

        // An unregistered type gives a null lookup and a NullPointerException here.
        lifeline.setAvailable(true);
    }

    public boolean canApplyLifeline(String type) {
        Lifeline lifeline = this.lifelines.get(type);
        List<Lifeline> lifelines = new ArrayList<Lifeline>(this.lifelines.values());

        // Unknown types are never applicable; known ones decide using the full set of registered
        // lifelines, which PassLifeline needs.
        return lifeline != null ? lifeline.canApply(getQuestionDeck().getCurrent(), lifelines) : false;
    }

    public Object useLifeline(String type) {
        Object data;
        Lifeline lifeline = this.lifelines.get(type);

        // An unknown type throws here. A used lifeline returns null, as PassLifeline's apply also
        // does, so null alone does not show that the lifeline was unavailable.
        if(lifeline.isAvailable()) {
            data = lifeline.apply(this.questionDeck.getCurrent());

            lifeline.setAvailable(false);

            if(this.listener != null) {
                this.listener.onLifelineUsed(this, lifeline, data);
            }

            Log.d("lifeline", type+" used , got "+data);
        } else {
            data = null;
        }

        return data;
    }

    public Collection<Lifeline> getLifelines() {
        return this.lifelines.values();
    }

    public void timeOut() {
        this.finishQuestion(false);

        if(this.listener != null) {
            this.listener.onTimeout(this);
        }
    }
}
