/*
 * Runnable that fills an AudiencePollView with the given bars, then tells the listener, if one was
 * given, that the view is loaded.
 */
package com.dorvovex.pro.ui;

import java.util.List;

class ListLoadTask implements Runnable {
    final AudiencePollView pollView;
    final List bars;
    final OnLoadedListener listener;

    ListLoadTask(AudiencePollView pollView, List bars, OnLoadedListener listener) {

        this.pollView = pollView;
        this.bars = bars;
        this.listener = listener;
    }

    @Override
    public void run() {
        pollView.updateBars(bars);
        if (listener != null)
            listener.onLoaded(pollView);
    }
}
