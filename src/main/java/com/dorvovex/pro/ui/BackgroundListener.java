package com.dorvovex.pro.ui;

/**
 * Lets fragments change the host activity's animated background.
 */
public interface BackgroundListener {
    /**
     * The index picks which animated background to show; 0 is the one set when a game restarts.
     */
    void setBackgroundIndex(int index);

    void onPlayStart();

    void onPlayStop();
}
