/*
 * Handles a failed fetch of the question list for its GbjjListFragment. It logs the error, shows a
 * toast while the fragment is attached, stops the refresh spinner and clears the loading flag so a
 * later fetch can show progress again.
 */
package com.dorvovex.pro.ui;

import android.util.Log;
import android.widget.Toast;

class GbjjErrorListener implements com.android.volley.Response.ErrorListener {
    final GbjjListFragment context;

    GbjjErrorListener(GbjjListFragment gbjjListFragment) {

        context = gbjjListFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d(context.tag, "error is " + error.toString());
        // Said only while the fragment is attached, as the toast needs its activity.
        if (context.getActivity() != null) {
            Toast.makeText(context.getActivity(),
                    "Error in fetching data from server", Toast.LENGTH_LONG)
                    .show();
        }
        // Null before the fragment's view exists, because the first fetch starts in onCreate.
        if (context.swipeRefresh != null) {
            context.swipeRefresh.setRefreshing(false);
        }
        context.loading = false;
    }
}
