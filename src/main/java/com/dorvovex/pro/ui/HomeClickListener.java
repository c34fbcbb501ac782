/*
 * Routes clicks on each home menu button to HomeFragment.handleMenuClick; one instance is shared
 * by all five buttons.
 */
package com.dorvovex.pro.ui;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeClickListener(HomeFragment homeFragment) {

        fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleMenuClick(view);
    }
}
