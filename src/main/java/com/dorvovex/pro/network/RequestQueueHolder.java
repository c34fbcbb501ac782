package com.dorvovex.pro.network;

import android.content.Context;

import com.a.a.a.o;
import com.a.a.s;

public class RequestQueueHolder {
    private static s requestQueue;

    public static s getRequestQueue(Context context) {
        if(requestQueue == null) {
            requestQueue = o.a(context);
        }

        return requestQueue;
    }
}
