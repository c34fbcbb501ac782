/*
 * Checks push messaging end to end against the loopback GameServer. Registration is run by the
 * service the app starts, kept in the GcmRegistrationService preferences and posted to the
 * backend. A push broadcast then becomes a notification, and tapping it shows the message in a
 * dialog.
 */
package com.dorvovex.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorvovex.pro.StartApp;
import com.dorvovex.pro.util.ViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import in.co.kbcgame.kodeeswaran.R;

public class PushTest extends AppHarness {
    final android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * The preferences file where a successful registration keeps its id and the app version it was
     * made for.
     */
    SharedPreferences registration() {
        return app.getSharedPreferences("GcmRegistrationService", Context.MODE_PRIVATE);
    }

    @Test
    public void startRegistersWithTheBackendAndKeepsTheId() throws Exception {
        // Runs the services started so far, which include the registration service the app
        // requests at launch.
        StartApp.runStartedServices();
        idleUntil(() -> registration().contains("registration_id"));
        String regId = registration().getString("registration_id", null);
        assertEquals(1, registration().getInt("appVersion", 0));
        // Registration is the first request the server records in this test, so index 0 holds its
        // form fields.
        Map<String, String> fields = server.requests.get(0);
        assertEquals(regId, fields.get("regId"));
        assertEquals("1.0", fields.get("version"));
        // Each _enc field is the MD5 digest of one fixed prefix joined to the plain value, for
        // both the id and the version.
        assertEquals(ViewUtils.md5("YOUR_SECRET_KEY" + regId), fields.get("regId_enc"));
        assertEquals(ViewUtils.md5("YOUR_SECRET_KEY1.0"), fields.get("version_enc"));
    }

    @Test
    public void refusedRegistrationIsLoggedAndNotKept() throws Exception {
        // From here the register endpoint answers success false with this reason, so no id should
        // be stored.
        server.refuseRegistrations("unknown device");
        StartApp.runStartedServices();
        idleUntil(() -> logged("GcmRegistrationService", "backend rejected GCM registration: unknown device"));
        assertFalse(registration().contains("registration_id"));
    }

    List<Notification> push() throws Exception {
        // Clears earlier starts so that runStartedServices below runs only what the broadcast
        // started.
        shadowOf(app).clearStartedServices();
        // The broadcast carries no message_type extra, which the messaging stub reads as an
        // ordinary message.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Tonight's question").putExtra("message", "A new question is up at 9 pm"));
        StartApp.idle(100);
        StartApp.runStartedServices();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    void assertDialogShowsThePush() throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tonight's question", shadowOf(dialog).getTitle());
        assertEquals("A new question is up at 9 pm", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pushPostsANotificationThatOpensTheGameWithTheMessage() throws Exception {
        List<Notification> notifications = push();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Tonight's question", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new question is up at 9 pm", notification.extras.getString(Notification.EXTRA_TEXT));

        // The tap intent is checked twice: once launching a new activity, once delivered with
        // newIntent to one already running. Both must show the dialog.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        activity = Robolectric.buildActivity(PlayActivity.class, tap).setup().get();
        assertDialogShowsThePush();

        Robolectric.buildActivity(PlayActivity.class).setup().newIntent(tap);
        assertDialogShowsThePush();
    }

    @Test
    public void notificationsSettingOffPostsNothing() throws Exception {
        setPreference(R.string.key_notifications, false);
        assertTrue(push().isEmpty());
    }
}
