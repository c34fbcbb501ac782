package com.google.android.gms.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's entry point (c.a(Context) gets it, a(int) makes a tracker
 * from a configuration resource). Nothing is sent anywhere: trackers log what they are given.
 */
public class c {
    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context.getApplicationContext());
    }

    public l a(int configResId) {
        Log.i(l.TAG, "tracker from " + context.getResources().getResourceEntryName(configResId));
        return new l();
    }
}
