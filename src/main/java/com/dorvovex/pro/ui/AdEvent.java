/*
 * Events passed to InterstitialAdManager.onEvent; GAME_END makes it build and load a fresh
 * interstitial.
 */
package com.dorvovex.pro.ui;

public enum AdEvent {
    GAME_END;
}
