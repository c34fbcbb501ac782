package com.dorvovex.pro;

import android.content.Intent;

import com.crittercism.app.Crittercism;
import com.google.android.gms.a.c;
import com.google.android.gms.a.l;
import com.dorvovex.pro.gcm.GcmRegistrationService;

import in.co.kbcgame.kodeeswaran.R;

import java.util.HashMap;

public class Application extends android.app.Application {
	HashMap<TrackerId, l> trackers = new HashMap<TrackerId, l>();

	/**
	 * Lazily builds one tracker per id and caches it; synchronized so two threads can't both miss
	 * the cache and create duplicates. Both ids load the same configuration resource.
	 */
	public synchronized l getTracker(TrackerId trackerId) {
		if (!trackers.containsKey(trackerId)) {
			c analytics = c.a(this);
			l t = null;
			if (trackerId == TrackerId.APP_TRACKER) {
				t = analytics.a(R.xml.google_analytics);
			} else if (trackerId == TrackerId.GLOBAL_TRACKER) {
				t = analytics.a(R.xml.google_analytics);
			}
			trackers.put(trackerId, t);
		}
		return trackers.get(trackerId);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Crash reporting is set up before anything else so failures during later startup are
		// captured.
		Crittercism.initialize(getApplicationContext(),
				"5f3a9c0d2b7e4a1c8d6f0e92");

		// Register for GCM services.
		startService(new Intent(this, GcmRegistrationService.class));
	}

}
