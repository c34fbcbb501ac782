/*
 * Sends gameplay events and screen views to Google Analytics through the app tracker that the
 * Application subclass caches. Every event uses the Play category, with its action and label taken
 * from the enums by name(), and some labels carry a suffix from the caller. Each call looks the
 * tracker up again through getAppTracker, so this class holds no state.
 */
package com.dorvovex.pro;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics {

    /**
     * The activity must be non-null, because getAppTracker calls getApplication() on it without a
     * check.
     */
    public static void sendCorrectAnswer(final Activity activity) {
        getAppTracker(activity).send(new HitBuilders.EventBuilder().setCategory(EventCategory.Play.name())
                        .setAction(EventAction.Click.name())
                        .setLabel(EventLabel.CorrectAnswer.name())
                        .build()
        );
    }

    public static void sendWrongAnswer(final Activity activity) {
        getAppTracker(activity).send(new HitBuilders.EventBuilder().setCategory(EventCategory.Play.name())
                        .setAction(EventAction.Click.name())
                        .setLabel(EventLabel.WrongAnswer.name())
                        .build()
        );
    }

    /**
     * Unlike the answer events, a null activity is accepted here and the hit is skipped.
     */
    public static void sendNewGame(final Activity activity) {
        if (null != activity) {
            getAppTracker(activity).send(new HitBuilders.EventBuilder().setCategory(EventCategory.Play.name())
                            .setAction(EventAction.Start.name())
                            .setLabel(EventLabel.NewGame.name())
                            .build()
            );
        }
    }


    /**
     * The cast only works when the app's application object is this package's Application class;
     * getTracker creates the tracker on the first call and returns the cached one after that.
     */
    public static Tracker getAppTracker(final Activity activity) {
        final Application application = (Application) activity.getApplication();
        return application.getTracker(TrackerId.APP_TRACKER);
    }

    public static void sendScreenView(Activity screen, final String path) {
        if (null != screen) {
            final Application application = (Application) screen.getApplication();
            Tracker tracker = application.getTracker(TrackerId.APP_TRACKER);
            // setScreenName stores the name on the shared tracker, so it stays attached to later
            // hits from that tracker until it is changed.
            tracker.setScreenName(path);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void sendGameEnd(Activity screen, final String level) {
        // The label joins the name and the level, so level "10" gives "GameEnd at 10".
        getAppTracker(screen).send(new HitBuilders.EventBuilder().setCategory(EventCategory.Play.name())
                        .setAction(EventAction.Reach.name())
                        .setLabel(EventLabel.GameEnd.name() + " at " + level)
                        .build()
        );
    }

    public static void sendNotification(Activity screen) {
        getAppTracker(screen).send(new HitBuilders.EventBuilder().setCategory(EventCategory.Play.name())
                        .setAction(EventAction.Reach.name())
                        .setLabel(EventLabel.Notification.name())
                        .build()
        );
    }

    public static void sendLifeline(Activity screen, final String lifeLine) {
        // A lifeline value of "X" yields the label "Lifeline X".
        getAppTracker(screen).send(new HitBuilders.EventBuilder().setCategory(EventCategory.Play.name())
                        .setAction(EventAction.Click.name())
                        .setLabel(EventLabel.Lifeline.name() + " " + lifeLine)
                        .build()
        );
    }
}
