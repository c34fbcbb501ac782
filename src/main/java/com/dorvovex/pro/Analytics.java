package com.dorvovex.pro;

import android.app.Activity;

import com.google.android.gms.a.f;
import com.google.android.gms.a.g;
import com.google.android.gms.a.l;

/**
 * Fire-and-forget event helpers; every event is in category Play and goes to the app tracker.
 */
public class Analytics {

    /**
     * Unlike sendNewGame, this does not check for null, so a null activity throws.
     */
    public static void sendCorrectAnswer(final Activity activity) {
        getAppTracker(activity).a(new g().a(EventCategory.Play.name())
                        .b(EventAction.Click.name())
                        .c(EventLabel.CorrectAnswer.name())
                        .a()
        );
    }

    public static void sendWrongAnswer(final Activity activity) {
        getAppTracker(activity).a(new g().a(EventCategory.Play.name())
                        .b(EventAction.Click.name())
                        .c(EventLabel.WrongAnswer.name())
                        .a()
        );
    }

    public static void sendNewGame(final Activity activity) {
        if (null != activity) {
            getAppTracker(activity).a(new g().a(EventCategory.Play.name())
                            .b(EventAction.Start.name())
                            .c(EventLabel.NewGame.name())
                            .a()
            );
        }
    }


    /**
     * The cast requires the manifest to use this package's Application class, or it throws
     * ClassCastException.
     */
    public static l getAppTracker(final Activity activity) {
        final Application application = (Application) activity.getApplication();
        return application.getTracker(TrackerId.APP_TRACKER);
    }

    /**
     * The screen path is set on the tracker before the hit is sent; swapping the order would
     * report the previous path. A null screen is silently ignored.
     */
    public static void sendScreenView(Activity screen, final String path) {
        if (null != screen) {
            final Application application = (Application) screen.getApplication();
            l tracker = application.getTracker(TrackerId.APP_TRACKER);
            tracker.a(path);
            tracker.a(new f().a());
        }
    }

    /**
     * The level is appended to the label, e.g. "GameEnd at 10", so each level reports as a
     * distinct label.
     */
    public static void sendGameEnd(Activity screen, final String level) {
        getAppTracker(screen).a(new g().a(EventCategory.Play.name())
                        .b(EventAction.Reach.name())
                        .c(EventLabel.GameEnd.name() + " at " + level)
                        .a()
        );
    }

    public static void sendNotification(Activity screen) {
        getAppTracker(screen).a(new g().a(EventCategory.Play.name())
                        .b(EventAction.Reach.name())
                        .c(EventLabel.Notification.name())
                        .a()
        );
    }

    public static void sendLifeline(Activity screen, final String lifeLine) {
        getAppTracker(screen).a(new g().a(EventCategory.Play.name())
                        .b(EventAction.Click.name())
                        .c(EventLabel.Lifeline.name() + " " + lifeLine)
                        .a()
        );
    }
}
