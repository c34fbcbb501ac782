package com.google.android.gms.common.api;

import android.util.Log;

/**
 * Stand-in for the sign-in client of the game services: it starts signed out, and isConnected()
 * tells whether it is signed in. Sign-in is not rebuilt: signIn() just marks the client signed in.
 */
public class GoogleApiClient {
    private boolean signedIn;

    public boolean isConnected() {
        return signedIn;
    }

    public void signIn() {
        Log.i("PlayGames", "signed in");
        signedIn = true;
    }
}
