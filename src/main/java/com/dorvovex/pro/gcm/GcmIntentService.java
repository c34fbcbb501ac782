/*
 * Handles incoming push-message intents on the IntentService worker thread and turns each ordinary
 * message into a notification that opens PlayActivity. A user preference, on by default, can turn
 * notifications off. Send-error and deleted-message intents are dropped. Each path ends with
 * completeWakefulIntent so the receiver that started the service learns the work is done.
 */
package com.dorvovex.pro.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dorvovex.pro.ui.PlayActivity;

import in.co.kbcgame.kodeeswaran.R;

public class GcmIntentService extends IntentService{
    private NotificationManager notificationManager;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //check if user wants to disable notifications
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean showNotification = prefs.getBoolean(getString(R.string.key_notifications), true);
        if (!showNotification) {
            Log.e("GCM", "skipping notifications. change from app preferences");
            // Called before the early return as well, since the completion call at the end of the
            // method is skipped on this path.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
            return;
        }
        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // getMessageType reports whether the intent is a message, a send error or a
        // deleted-message notice.
        String messageType = gcm.getMessageType(intent);
 
        if (!extras.isEmpty()) {
            // send errors and deleted-message notices are ignored
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
                // getString returns null when a key is absent, and the notification is then built
                // with a null title or text.
                String title = extras.getString("title");
                String message = extras.getString("message");
                showNotification(title, message);

            }
        }
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }


    private void showNotification(String title, String message) {
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, PlayActivity.class);
        // PlayActivity must read these extras under the same string-resource keys.
        intent.putExtra(getString(R.string.fromNotification), true);
        intent.putExtra(getString(R.string.notificationTitle), title);
        intent.putExtra(getString(R.string.notificationMessage), message);
        //dont launch a new activity if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT makes the pending intent usable once; with the fixed notification id 1,
        // each new message replaces the one shown before.
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true);
        mBuilder.setContentIntent(pending);
        notificationManager.notify(1, mBuilder.build());
    }

}
