/*
 * Volley request that posts the registration ID and app versionName to the backend as a form, each
 * value joined by an MD5 of secretKey plus the value. The reply body is decoded to a String and
 * handed to the listener given at construction.
 */
package com.dorvovex.pro.gcm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.dorvovex.pro.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class RegistrationRequest extends Request {
    private final Listener callback;
    private Map<String, String> params;
    private final String secretKey;

    @Override
    protected void deliverResponse(Object response) {
        notifyCallback((String)response);
    }

    public RegistrationRequest(Context context, String regId, Listener callback) {
        // The second argument is Volley's error listener; with null, errors are not reported to
        // any callback.
        super("http://quiz-backend.example/php/gcm_register.php", null);

        secretKey = "YOUR_SECRET_KEY";
        this.callback = callback;
        
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName stays empty if the package lookup fails.
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        params = new HashMap<String, String>();
        params.put("regId", regId);
        params.put("version", version);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> encParams = new HashMap<String, String>();

        for(Map.Entry<String, String> entry : params.entrySet()) {
            encParams.put(entry.getKey(), entry.getValue());
            // For regId = R this adds regId = R and regId_enc = md5(secretKey + R), so the body
            // has four fields.
            encParams.put(entry.getKey()+"_enc", ViewUtils.md5(secretKey + entry.getValue()));
        }
        return encParams;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header; cache headers are parsed
            // for Volley's cache.
            String jsonString =
                    new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
            return Response.success(jsonString,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset becomes a ParseError, sent to the error listener rather than
            // to the response callback.
            return Response.error(new ParseError(e));
        }
    }

    protected void notifyCallback(String response) {
        callback.onResponse(response);
    }

}
