/*
 * Reads the backend's JSON reply to a registration post and stores the ID only when success is
 * true; a rejection is logged with its reason.
 */
package com.dorvovex.pro.gcm;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RegistrationCallback implements Response.Listener {
    final GcmRegistrationService service;
    final String regId;
    
    RegistrationCallback(GcmRegistrationService service, String regId){
        this.service = service;
        this.regId = regId;
    }

    @Override
    public void onResponse(Object response) {
        // RegistrationRequest parses the body into a String, so the cast holds for the responses
        // it delivers.
        handleResponse((String)response);
    }

    public void handleResponse(String response) {
        JSONObject jsonResponse = null;
        try {
            jsonResponse = new JSONObject(response);
            boolean success = jsonResponse.getBoolean("success");
            if(success){
                service.storeRegistration(service, regId);
            }else{
                String reason = jsonResponse.getString("reason");
                Log.e(GcmRegistrationService.TAG, "backend rejected GCM registration: " + reason);
            }

        } catch (JSONException e) {
            // Malformed JSON or a missing success or reason key ends here with nothing stored.
            e.printStackTrace();
        }
    }
}
