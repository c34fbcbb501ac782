package com.google.b.a.a;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the game services' base activity: g() is its sign-in client, h() starts a sign-in
 * by the user. Sign-in is not rebuilt: h() signs the client in at once.
 */
public class a_2 extends Activity {
    private final GoogleApiClient client = new GoogleApiClient();

    public GoogleApiClient g() {
        return client;
    }

    public void h() {
        client.signIn();
    }
}
