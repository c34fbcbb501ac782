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
import java.util.Set;

public class RegistrationRequest extends Request {
    private final Listener callback;
    private Map params;
    private final String secretKey;

    @Override
    protected void deliverResponse(Object response) {
        notifyCallback((String)response);
    }

    public RegistrationRequest(Context context, String regId, Listener callback) {
        super("http://quiz-backend.example/php/gcm_register.php", null);

        secretKey = "YOUR_SECRET_KEY";
        this.callback = callback;
        
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        params = new HashMap();
        params.put("regId", regId);
        params.put("version", version);
    }

    @Override
    protected Map getParams() {
        Map enc_params = new HashMap();

        for(Map.Entry<String, String> entry : (Set<Map.Entry>)params.entrySet()) {
            enc_params.put(entry.getKey(), entry.getValue());
            enc_params.put(entry.getKey()+"_enc", ViewUtils.md5(secretKey + entry.getValue()));
        }
        return enc_params;
    }

    @Override
    public int getMethod() {
        // request method: POST
        return 1;
    }

    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString =
                    new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
            return Response.success(jsonString,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    protected void notifyCallback(String response) {
        callback.onResponse(response);
    }

}
