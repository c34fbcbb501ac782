package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's entry point (getInstance(Context) gets it, newTracker(int)
 * makes a tracker from a configuration resource). Nothing is sent anywhere: trackers log what they
 * are given.
 */
public class GoogleAnalytics {
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        // The real getInstance returns one shared instance.
        return new GoogleAnalytics(context.getApplicationContext());
    }

    public Tracker newTracker(int configResId) {
        Log.i(Tracker.TAG, "tracker from " + context.getResources().getResourceEntryName(configResId));
        return new Tracker();
    }
}
