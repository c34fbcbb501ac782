package com.dorvovex.pro.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Hands GCM's push broadcast on to GcmIntentService, keeping the device awake until the service
 * calls completeWakefulIntent(Intent) when it is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Copies the broadcast and names GcmIntentService explicitly, so delivery depends on no
        // intent filter and the received intent is left as it came.
        startWakefulService(context, new Intent(intent)
                .setComponent(new ComponentName(context, GcmIntentService.class)));
    }
}
