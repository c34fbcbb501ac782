package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the push messaging client. register() gives a new registration id, as the service
 * would; getMessageType() reads the type a push broadcast carries ("gcm" when it names none).
 */
public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    public String register(String... senderIds) throws IOException {
        // This never fails. The real register() uses the network and can throw IOException.
        String regId = context.getPackageName() + ":" + UUID.randomUUID();
        Log.i("GCM", "registered " + regId + " for sender " + senderIds[0]);
        return regId;
    }

    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
