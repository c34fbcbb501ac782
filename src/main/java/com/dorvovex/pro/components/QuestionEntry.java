package com.dorvovex.pro.components;

public class QuestionEntry {
    public String label;
    public Integer value;
    public long timestamp;
    public Boolean enabled;

    public QuestionEntry(String label, Integer value, long timestamp, Boolean enabled) {
        this.label = label;
        this.value = value;
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
