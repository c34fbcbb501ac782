package android.support.v4.app;

import android.app.Notification;

/**
 * Stand-in for the support library's big-text notification style, handing on to the framework's
 * Notification.BigTextStyle: a(CharSequence) sets the text.
 */
public class aq {
    final Notification.BigTextStyle style = new Notification.BigTextStyle();

    public aq a(CharSequence text) {
        style.bigText(text);
        return this;
    }
}
