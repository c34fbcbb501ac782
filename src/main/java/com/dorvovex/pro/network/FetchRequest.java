/*
 * Posts to fetch.php with mode "gbjj" and a random seed from 0 to 999 added to the base form
 * fields.
 */
package com.dorvovex.pro.network;

import android.content.Context;

import com.android.volley.Response;

public class FetchRequest extends ApiRequest {
    public FetchRequest(Context ctx, Response.Listener listener, Response.ErrorListener errorListener) {
        super(ctx, "fetch.php", listener, errorListener);

        this.params.put("mode", "gbjj");
        this.params.put("seed", ""+(int)(Math.random()*1000));
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }
}
