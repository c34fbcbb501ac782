package com.dorvovex.pro.ui;

/**
 * Lets fragments change the host activity's animated background.
 */
public interface BackgroundListener {
    /**
     * Green, red and black show their own animated background; any other colour, such as the 0
     * set when a game restarts, shows the default one.
     */
    void setAnimatedBackground(int color);

    void onPlayStart();

    void onPlayStop();
}
