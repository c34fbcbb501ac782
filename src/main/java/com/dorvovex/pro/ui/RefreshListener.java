/*
 * Starts a new fetch when the user pulls the list down; fetchCards turns the spinner on and the
 * response listeners turn it off.
 */
package com.dorvovex.pro.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GbjjListFragment fragment;

    RefreshListener(GbjjListFragment manager) {
        this.fragment = manager;
    }

    @Override
    public void onRefresh() {
        Log.d(fragment.tag, "refresh called");
        fragment.fetchCards(fragment.getActivity());
    }
}
