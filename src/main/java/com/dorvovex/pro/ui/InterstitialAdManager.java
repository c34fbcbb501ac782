/*
 * Loads interstitial ads on request and shows them at most once every two minutes. onEvent builds
 * a new ad and starts loading it. showIfDue shows that ad only when enough time has passed and
 * loading has finished.
 */
package com.dorvovex.pro.ui;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import in.co.kbcgame.kodeeswaran.R;

public class InterstitialAdManager {
    private final Activity activity;
    /**
     * Starts at creation time, so no ad shows in the first two minutes; for example, a tap 90
     * seconds in gives a diff of 90000 and shows nothing.
     */
    private long lastShownAt = System.currentTimeMillis();
    private InterstitialAd interstitial;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public void onEvent(AdEvent event) {
        if (event == AdEvent.GAME_END) {
            interstitial = buildAd(activity);
        }
    }

    public void showIfReady() {
        if (interstitial != null) {
            // Loading runs asynchronously; an ad still loading is skipped and the timer is left
            // unchanged.
            if (interstitial.isLoaded()) {
                interstitial.show();
                lastShownAt = System.currentTimeMillis();
            }
        }
    }

    public void showIfDue() {
        long now = System.currentTimeMillis();
        long diff = now - lastShownAt;
        if (diff > 120000) {
            showIfReady();
        }
    }

    public InterstitialAd buildAd(Activity activity) {
        // Create an interstitial ad.
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId(activity.getString(R.string.interstitial_game_end_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("game")
                .addKeyword("gambling")
                .addKeyword("win money")
                .addKeyword("earn money")
                .addKeyword("quiz")
                .addKeyword("rummy")
                .addKeyword("free money")
                .build();
        ad.loadAd(adRequest);
        return ad;
    }
}
