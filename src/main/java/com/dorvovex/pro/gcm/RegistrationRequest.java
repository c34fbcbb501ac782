package com.dorvovex.pro.gcm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.a.a.a.j;
import com.a.a.m;
import com.a.a.o;
import com.a.a.p;
import com.a.a.t;
import com.a.a.v;
import com.dorvovex.pro.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RegistrationRequest extends p {
    private final v callback;
    private Map params;
    private final String secretKey;

    @Override
    protected void a(Object response) {
        notifyCallback((String)response);
    }

    public RegistrationRequest(Context context, String regId, v callback) {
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
    protected Map m() {
        Map enc_params = new HashMap();

        for(Map.Entry<String, String> entry : (Set<Map.Entry>)params.entrySet()) {
            enc_params.put(entry.getKey(), entry.getValue());
            enc_params.put(entry.getKey()+"_enc", ViewUtils.md5(secretKey + entry.getValue()));
        }
        return enc_params;
    }

    @Override
    public int a() {
        // request method: POST
        return 1;
    }

    @Override
    public Map h() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected t a(m response) {
        try {
            String jsonString =
                    new String(response.b,
                            j.a(response.c));
            return t.a(jsonString,
                    j.a(response));
        } catch (UnsupportedEncodingException e) {
            return t.a(new o(e));
        }
    }

    protected void notifyCallback(String response) {
        callback.a(response);
    }

}
