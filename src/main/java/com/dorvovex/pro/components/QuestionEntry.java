/*
 * One prize-ladder rung; QuestionProgress falls back to it after a wrong answer when checkpoint is
 * true.
 */
package com.dorvovex.pro.components;

public class QuestionEntry {
    public String label;
    public Integer level;
    public long prize;
    public Boolean checkpoint;

    public QuestionEntry(String label, Integer level, long prize, Boolean checkpoint) {
        this.label = label;
        this.level = level;
        this.prize = prize;
        this.checkpoint = checkpoint;
    }
}
