/*
 * Turns the server's JSON array of questions into GbjjQuestionCard objects and puts them in the
 * fragment's cards list. Each row's aired_on timestamp becomes a display string made of the day
 * with its ordinal suffix, the full month name and the year. Whatever the outcome, it then clears
 * the loading flag, refreshes the adapter and stops the spinner. A JSON failure is first reported
 * through a GbjjErrorListener.
 */
package com.dorvovex.pro.ui;

import android.util.Log;

import com.android.volley.ParseError;
import com.dorvovex.pro.components.GbjjQuestionCard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GbjjResponseListener implements com.android.volley.Response.Listener {
    final GbjjListFragment fragment;

    GbjjResponseListener(GbjjListFragment gbjjListFragment) {

        fragment = gbjjListFragment;
    }

    @Override
    public void onResponse(Object response) {
        // Expects the queued request to deliver the body as a String.
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        Log.d(fragment.tag, "response is " + response);
        try {
            JSONArray questions = new JSONArray(response);
            if (questions != null) {
                int len = questions.length();
                // Parsed into a list of its own, so a JSON error partway keeps the cards shown
                // before.
                ArrayList parsed = new ArrayList();
                for (int i = 0; i < len; i++) {
                    JSONObject row = (JSONObject) questions.get(i);
                    Date airedDate = GbjjListFragment.parseAiredDate(row.getString("aired_on"));
                    SimpleDateFormat sdf = new SimpleDateFormat("d");
                    // Formatting with "d" gives the unpadded day of month, 1 to 31, which indexes
                    // DAY_SUFFIXES; day 3 becomes "3rd".
                    int dayOfMonth = Integer.parseInt(sdf.format(airedDate));
                    String day = dayOfMonth + GbjjListFragment.DAY_SUFFIXES[dayOfMonth];
                    // Full month name and four-digit year, in the device's default locale.
                    sdf = new SimpleDateFormat("MMMM, yyyy");
                    String airedOn = day + " " + sdf.format(airedDate);
                    GbjjQuestionCard card = new GbjjQuestionCard();
                    card.setId(row.getInt("id"));
                    card.setQuestion(row.getString("question"));
                    card.setOption0(row.getString("option0"));
                    card.setOption1(row.getString("option1"));
                    card.setOption2(row.getString("option2"));
                    card.setOption3(row.getString("option3"));
                    card.setAnswerIndex(row.getInt("answer"));
                    card.setAiredOn(airedOn);
                    parsed.add(card);
                }
                // Replaced only after every row has parsed.
                fragment.cards.clear();
                fragment.cards.addAll(parsed);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Shows the error toast and resets the spinner and loading flag before the shared
            // steps below run.
            new GbjjErrorListener(fragment).onErrorResponse(new ParseError(e));
        }
        fragment.loading = false;
        fragment.adapter.notifyDataSetChanged();
        fragment.swipeRefresh.setRefreshing(false);
    }
}
