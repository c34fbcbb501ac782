package com.dorvovex.pro.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Hands GCM's push broadcast on to GcmIntentService, keeping the device awake until the service
 * calls a(Intent) when it is done.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {
    private static final String EXTRA_WAKE_LOCK_ID = "wake_lock_id";
    private static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<PowerManager.WakeLock>();
    private static int nextId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "gcm:push");
        wakeLock.setReferenceCounted(false);
        // released by a(Intent), or after a minute at the latest
        wakeLock.acquire(60 * 1000);
        int id;
        synchronized (wakeLocks) {
            id = nextId++;
            wakeLocks.put(id, wakeLock);
        }
        Intent service = new Intent(intent)
                .setComponent(new ComponentName(context, GcmIntentService.class))
                .putExtra(EXTRA_WAKE_LOCK_ID, id);
        context.startService(service);
    }

    public static void a(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        synchronized (wakeLocks) {
            PowerManager.WakeLock wakeLock = wakeLocks.get(id);
            if (wakeLock != null) {
                wakeLock.release();
                wakeLocks.remove(id);
            }
        }
    }
}
