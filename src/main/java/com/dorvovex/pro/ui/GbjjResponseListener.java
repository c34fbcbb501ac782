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

/**
 * Parses the fetched JSON array into cards, replacing the list.
 */
class GbjjResponseListener implements com.android.volley.Response.Listener {
    final GbjjListFragment fragment;

    GbjjResponseListener(GbjjListFragment gbjjListFragment) {

        fragment = gbjjListFragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String s) {
        Log.d(fragment.tag, "response is " + s);
        try {
            JSONArray questions = new JSONArray(s);
            if (questions != null) {
                int len = questions.length();
                // Parsed into a list of its own, so a JSON error partway keeps the cards shown
                // before.
                ArrayList parsed = new ArrayList();
                for (int i = 0; i < len; i++) {
                    JSONObject q = (JSONObject) questions.get(i);
                    // A date that fails to parse gives null, and the format call below then
                    // throws, which is not caught here.
                    Date airedDate = GbjjListFragment.parseAiredDate(q.getString("aired_on"));
                    SimpleDateFormat sdf = new SimpleDateFormat("d");
                    // Day of month without padding, e.g. 2 from "2014-03-02 ...", giving "2nd".
                    int d = Integer.parseInt(sdf.format(airedDate));
                    String day = d + GbjjListFragment.DAY_SUFFIXES[d];
                    sdf = new SimpleDateFormat("MMMM, yyyy");
                    // Example: "2nd March, 2014", with the month name in the default locale.
                    String airedOn = day + " " + sdf.format(airedDate);
                    GbjjQuestionCard card = new GbjjQuestionCard();
                    card.setId(q.getInt("id"));
                    card.setQuestion(q.getString("question"));
                    card.setOption0(q.getString("option0"));
                    card.setOption1(q.getString("option1"));
                    card.setOption2(q.getString("option2"));
                    card.setOption3(q.getString("option3"));
                    card.setAnswerIndex(q.getInt("answer"));
                    card.setAiredOn(airedOn);
                    parsed.add(card);
                }
                fragment.cards.clear();
                fragment.cards.addAll(parsed);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new GbjjErrorListener(fragment).onErrorResponse(new ParseError(e));
        }
        // Reached after success or a JSON error; other exceptions skip it and leave the spinner
        // running.
        fragment.loading = false;
        fragment.adapter.notifyDataSetChanged();
        // Assumes the view exists; a response before onCreateView would throw here.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
