package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for an analytics tracker: a(String) sets the screen, a(Map) sends a hit. Both are only
 * logged under the tag "Analytics".
 */
public class l {
    static final String TAG = "Analytics";
    private String screen;

    public void a(String screenName) {
        screen = screenName;
    }

    public void a(Map<String, String> hit) {
        Log.i(TAG, "screen " + screen + " " + hit);
    }
}
