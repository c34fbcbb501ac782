package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder, handing on to the framework's
 * Notification.Builder: a(int) small icon, a(CharSequence) title, b(CharSequence) text, a(aq)
 * style, a(boolean) auto-cancel, a(PendingIntent) content intent, a() builds.
 */
public class ar {
    private final Notification.Builder builder;

    public ar(Context context) {
        builder = new Notification.Builder(context);
    }

    public ar a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public ar a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public ar b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public ar a(aq style) {
        builder.setStyle(style.style);
        return this;
    }

    public ar a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public ar a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
