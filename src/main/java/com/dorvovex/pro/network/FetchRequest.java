package com.dorvovex.pro.network;

import android.content.Context;

import com.a.a.u;
import com.a.a.v;

public class FetchRequest extends ApiRequest {
    public FetchRequest(Context ctx, v listener, u errorListener) {
        super(ctx, "fetch.php", listener, errorListener);

        this.params.put("mode", "gbjj");
        this.params.put("seed", ""+(int)(Math.random()*1000));
    }

    @Override
    public int a() {
        return 1;
    }
}
