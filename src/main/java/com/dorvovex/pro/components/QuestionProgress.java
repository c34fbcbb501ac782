/*
 * Tracks the current rung of the ladder taken from PrizeLevels.getLevels(). load restarts at entry
 * 0, next climbs one step, and returnToLast drops to the most recent checkpoint.
 */
package com.dorvovex.pro.components;

import com.dorvovex.pro.PrizeLevels;

import java.util.List;

public class QuestionProgress {
    private List<QuestionEntry> entries;

    // set while the last entry is the current one
    public Boolean last = false;

    private QuestionEntry current;

    private GameListener listener;

    private Integer index;
    private Integer lastCheckpointIndex;

    private final GameController owner;

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    /**
     * GameController passes a null listener here, so the initial load reports nothing.
     */
    QuestionProgress(GameListener listener, GameController owner) {
        this.listener = listener;
        this.owner = owner;

        this.load();
    }

    public void load() {
        this.entries = PrizeLevels.getLevels();

        this.index = 0;
        this.lastCheckpointIndex = 0;
        this.moveTo(this.index);
    }

    private void moveTo(Integer index) {
        // True only at the final entry, for example index 14 of 15 entries.
        this.last = index == this.entries.size()-1;

        this.current = this.entries.get(index);

        // Every entry needs a non-null checkpoint, since it is unboxed here.
        if(this.current.checkpoint) {
            this.lastCheckpointIndex = this.index;
        }

        if(this.listener != null) {
            this.listener.onQuestionLoaded(this.owner);
        }
    }

    public QuestionEntry getCurrent() {
        return this.current;
    }

    public void next() {
        // At the final entry this does nothing and fires no callback.
        if(this.index < this.entries.size()-1) {
            this.index++;
            this.moveTo(this.index);
        }
    }

    public void returnToLast() {
        // With checkpoints at 4 and 9, a miss at index 7 returns to 4; before any checkpoint is
        // reached it returns to 0.
        this.index = this.lastCheckpointIndex;

        this.moveTo(this.index);
    }
}
