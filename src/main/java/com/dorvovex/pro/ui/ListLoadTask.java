package com.dorvovex.pro.ui;

import java.util.List;

/**
 * Pushes poll data into the view, then notifies the listener when one is set.
 */
class ListLoadTask implements Runnable {
    final AudiencePollView fragment;
    final List cards;
    final OnLoadedListener listener;

    ListLoadTask(AudiencePollView fragment, List cards, OnLoadedListener listener) {

        this.fragment = fragment;
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public void run() {
        fragment.updateBars(cards);
        if (listener != null)
            listener.onLoaded(fragment);
    }
}
