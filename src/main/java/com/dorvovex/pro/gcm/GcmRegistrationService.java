/*
 * Makes sure the backend holds this device's push registration ID. Each run reads the stored ID,
 * registers with Google Cloud Messaging when none is usable, then posts the ID to the backend
 * through Volley. The ID is saved with the app's versionCode only when RegistrationCallback sees a
 * successful reply, so after a failed post the next run registers again.
 */
package com.dorvovex.pro.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Response;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dorvovex.pro.network.RequestQueueHolder;

import java.io.IOException;

public class GcmRegistrationService extends IntentService {

    static final String TAG = GcmRegistrationService.class.getSimpleName();

    public GcmRegistrationService() {
        super("GCM Registration");
    }

    public GcmRegistrationService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An ID already stored is still sent to the backend on every run.
        String regid = getStoredRegistrationId(this);
        if(regid.isEmpty()){
            regid = register();
        }
        // a failed registration has no ID for the backend; the next start tries again
        if(!regid.isEmpty()){
            sendRegistrationToServer(regid);
        }
    }

    private String getStoredRegistrationId(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            registrationId = "";
        } else {
            // a registration stored by another app version is discarded
            int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
            int currentVersion = getAppVersion(context);
            if (registeredVersion != currentVersion) {
                Log.d(TAG, "App version changed.");
                registrationId = "";
            }
        }
        return registrationId;
    }

    /**
     * @return the {@code SharedPreferences} holding the registration.
     */
    private SharedPreferences getGcmPreferences(Context context) {
        // The file name is this class's simple name, so renaming the class loses the stored
        // registration.
        return getSharedPreferences(GcmRegistrationService.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Lookup of the app's own package is not expected to fail, so the checked exception
            // becomes a RuntimeException.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }


    private String register() {
        String msg = "";
        String regid;
        try {
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            // register blocks on the network, which is acceptable here because onHandleIntent runs
            // on the IntentService worker thread.
            regid = gcm.register("YOUR_GCM_SENDER_ID");
            msg = "Device registered, registration ID=" + regid;
        } catch (IOException ex) {
            msg = "Error :" + ex.getMessage();
            Log.d(TAG, msg);
            // An empty ID tells onHandleIntent to skip the backend call.
            regid = "";
        }

        return regid;
    }


    //Send the registration ID to the backend.
    private void sendRegistrationToServer(String regid) {


        // The callback keeps regid so it can store exactly the ID that was sent once the backend
        // accepts it.
        Response.Listener callback = new RegistrationCallback(this, regid);

        // Adding to the queue returns at once; the reply arrives later at RegistrationCallback.
        RegistrationRequest regRequest = new RegistrationRequest(this, regid, callback);
        //send request to the request queue.
        RequestQueueHolder.getRequestQueue(this).add(regRequest);
    }

    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     */
    final void storeRegistration(final Context context,
            String regid) {
        final SharedPreferences prefs = getGcmPreferences(context);
        final int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regid);
        // Saving the current versionCode lets getStoredRegistrationId discard this ID after an app
        // update.
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.commit();

    }

}
