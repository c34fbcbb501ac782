/*
 * Keeps one analytics tracker per TrackerId, built on first request and reused afterwards. At
 * start-up it initializes crash reporting and starts the GCM registration service.
 */
package com.dorvovex.pro;

import android.content.Intent;

import com.crittercism.app.Crittercism;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.dorvovex.pro.gcm.GcmRegistrationService;

import in.co.kbcgame.kodeeswaran.R;

import java.util.HashMap;

public class Application extends android.app.Application {
	/**
	 * Read and written only inside the synchronized getTracker, so two threads cannot both create
	 * a tracker for the same id.
	 */
	HashMap<TrackerId, Tracker> trackers = new HashMap<TrackerId, Tracker>();

	public synchronized Tracker getTracker(TrackerId trackerId) {
		if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t = null;
			// Both ids are built from the same XML configuration, but each still gets its own
			// Tracker instance.
			if (trackerId == TrackerId.APP_TRACKER) {
				t = analytics.newTracker(R.xml.google_analytics);
			} else if (trackerId == TrackerId.GLOBAL_TRACKER) {
				t = analytics.newTracker(R.xml.google_analytics);
			}
			trackers.put(trackerId, t);
		}
		return trackers.get(trackerId);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Crittercism.initialize(getApplicationContext(),
				"5f3a9c0d2b7e4a1c8d6f0e92");

		// Register for GCM services.
		startService(new Intent(this, GcmRegistrationService.class));
	}

}
