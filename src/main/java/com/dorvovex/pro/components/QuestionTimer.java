/*
 * Measures whole seconds of wall-clock time between start and stop.
 */
package com.dorvovex.pro.components;

import android.util.Log;

import java.util.Date;

public class QuestionTimer {
    private long startTime = 0;
    private long stopTime = 0;

    public void start() {
       this.startTime = new Date().getTime()/1000;
    }

    public void stop() {
        this.stopTime = new Date().getTime()/1000;
    }

    public void reset() {
        this.startTime = 0;
        this.stopTime = 0;
    }

    /**
     * An unstarted timer counts from now, and a running one counts up to now. For example, start
     * at 100 and stop at 130 gives 30. Call reset before start to clear an old stop time.
     */
    public long getElapsed() {
        long started = this.startTime;

        if(started == 0) {
            Log.d("timer", " timer getElapsed not accurate since start() was never called");
            started = new Date().getTime()/1000;
        }
        long stopped = this.stopTime != 0 ? this.stopTime : new Date().getTime()/1000;

        return stopped - started;
    }
}
