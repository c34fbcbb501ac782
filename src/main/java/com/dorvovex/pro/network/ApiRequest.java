/*
 * Volley base request that appends an endpoint path to a fixed base address, posts its params map
 * as form fields, and hands the response body to the listener as a String.
 */
package com.dorvovex.pro.network;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.dorvovex.pro.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class for the API requests
 *
 * Adds the version and client fields and a checksum for every field
 *
 */
public class ApiRequest extends Request {
    private final String secretKey = "SECRET_KEY_PLACEHOLDER";
    /**
     * The constructor's endpoint parameter shadows this field, hence the ApiRequest.endpoint
     * qualifier.
     */
    private final static String endpoint = "http://quizgame.example/quizjs/php/";

    /**
     * Subclasses fill this after super(); Volley reads it only through getParams.
     */
    protected Map<String, String> params = new HashMap<>();

    private final Response.Listener listener;

    public ApiRequest(Context context, String endpoint, Response.Listener listener, Response.ErrorListener errorListener) {
        super(ApiRequest.endpoint + endpoint, errorListener);

        this.listener = listener;

        // Left empty if the package lookup fails, and sent anyway.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    0
            ).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("version", version);
        params.put("client", "android");
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response's Content-Type, and Volley falls back to
            // ISO-8859-1 when none is given.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected Map<String, String> getParams() {
        // A fresh map keeps the _enc fields out of this.params. For example, client=android is
        // sent together with client_enc, the md5 of the secret key followed by "android".
        Map<String,String> params = new HashMap<String,String>();

        // additionally upload a checksum of the fields
        for (Map.Entry<String,String> param : this.params.entrySet()) {
            params.put(param.getKey(), param.getValue());

            String checksum = ViewUtils.md5(secretKey + param.getValue());
            params.put(param.getKey()+"_enc", checksum);
        }

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String,String> headers = new HashMap<String,String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        return headers;
    }

    @Override
    protected void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse only succeeds with a String.
        notifyListener((String) response);
    }

    /**
     * Protected so subclasses can change how the string reaches the listener.
     */
    protected void notifyListener(String response) {
        this.listener.onResponse(response);
    }
}
