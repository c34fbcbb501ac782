/*
 * Forwards clicks on the high-score submenu buttons to HomeFragment.handleMenuClick, which reports
 * them to the activity.
 */
package com.dorvovex.pro.ui;

import android.view.View;

class HighScoresClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HighScoresClickListener(HomeFragment context) {

        fragment = context;
    }

    @Override
    public void onClick(View view) {
        fragment.handleMenuClick(view);
    }
}
