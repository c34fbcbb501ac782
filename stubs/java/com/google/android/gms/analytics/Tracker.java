package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for an analytics tracker: setScreenName(String) sets the screen, send(Map) sends a hit.
 * Both are only logged under the tag "Analytics".
 */
public class Tracker {
    static final String TAG = "Analytics";
    private String screen;

    public void setScreenName(String screenName) {
        screen = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "screen " + screen + " " + hit);
    }
}
