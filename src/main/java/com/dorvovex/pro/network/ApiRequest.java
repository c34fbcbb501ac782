package com.dorvovex.pro.network;

import android.content.Context;
import android.content.pm.PackageManager;

import com.a.a.a.j;
import com.a.a.m;
import com.a.a.o;
import com.a.a.p;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;
import com.dorvovex.pro.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base class for the API requests
 *
 * Adds the version and client fields and a checksum for every field
 *
 */
public class ApiRequest extends p {
    private final String secretKey = "SECRET_KEY_PLACEHOLDER";
    private final static String endpoint = "http://quizgame.example/quizjs/php/";

    protected Map params = new HashMap<>();

    private final v listener;

    public ApiRequest(Context context, String endpoint, v listener, u errorListener) {
        super(ApiRequest.endpoint + endpoint, errorListener);

        this.listener = listener;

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
    protected t a(m response) {
        String parsed;
        try {
            parsed = new String(response.b, j.a(response.c));
            return t.a(parsed, j.a(response));
        } catch (UnsupportedEncodingException e) {
            return t.a(new o(e));
        }
    }

    @Override
    protected Map<String, String> m() {
        Map<String,String> params = new HashMap<String,String>();

        // additionally upload a checksum of the fields
        for (Map.Entry<String,String> param : (Set<Map.Entry<String,String>>) this.params.entrySet()) {
            params.put(param.getKey(), param.getValue());

            String checksum = ViewUtils.md5(secretKey + param.getValue());
            params.put(param.getKey()+"_enc", checksum);
        }

        return params;
    }

    @Override
    public Map<String, String> h() {
        Map<String,String> headers = new HashMap<String,String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        return headers;
    }

    @Override
    protected void a(Object response) {
        notifyListener((String) response);
    }

    protected void notifyListener(String response) {
        this.listener.a(response);
    }
}
