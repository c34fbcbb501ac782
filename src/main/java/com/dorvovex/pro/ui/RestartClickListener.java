/*
 * Restarts play by calling the fragment's startGame when the restart button is clicked.
 */
package com.dorvovex.pro.ui;

import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final PlayFragment fragment;

    RestartClickListener(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.startGame();
    }
}
