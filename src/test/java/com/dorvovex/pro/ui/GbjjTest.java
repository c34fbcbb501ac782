/*
 * Tests the list of daily questions fetched from the local game server: opening it from the home
 * screen, refreshing it by pulling down, failed fetches, opening a row, and the day suffixes of
 * the aired dates. The server's reply holds four items, so a loaded list has four rows, each
 * giving a date and a question. The server records each request, so the fields the app sends are
 * checked one by one.
 */
package com.dorvovex.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.dorvovex.pro.StartApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import in.co.kbcgame.kodeeswaran.R;

public class GbjjTest extends AppHarness {

    ListView list() {
        return (ListView) activity.findViewById(R.id.list_view);
    }

    /**
     * The swipe container reports refreshing while a fetch is under way.
     */
    boolean spinning() {
        return ((SwipeRefreshLayout) activity.findViewById(R.id.swipe_container)).isRefreshing();
    }

    /**
     * executePendingTransactions shows the list fragment at once, so the spinner can be checked
     * before any answer arrives.
     */
    void openList() throws Exception {
        launch();
        click(R.id.gbjjButton);
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(spinning());
        idleUntil(() -> list().getChildCount() == 4);
    }

    /**
     * A down, a move and an up at x 100, 50 ms apart, drag 280 pixels downward. The swipe
     * container treats this as a pull to refresh.
     */
    void pullDown() {
        View swipe = activity.findViewById(R.id.swipe_container);
        long now = SystemClock.uptimeMillis();
        float[] ys = {20, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void listShowsEachDailyQuestionUnderItsAiredDate() throws Exception {
        openList();
        assertFalse(spinning());
        // Opening the list also loads the game-end interstitial.
        assertTrue(logged("Ads", "load interstitial_game_end .*"));
        assertEquals(Arrays.asList("2nd March, 2014", "Which river is called the Dakshin Ganga?",
                "3rd March, 2014", "Which Indian city is known as the Pink City?",
                "22nd March, 2014", "Who was the first woman Prime Minister of India?",
                "31st March, 2014", "Which is the national aquatic animal of India?"), StartApp.textsOn(list()));
        // The first request sends version, client, mode and seed, each both plain and with an
        // "_enc" partner, eight fields in all.
        Map<String, String> fields = server.requests.get(0);
        assertEquals(new HashSet<>(Arrays.asList("version", "client", "mode", "seed",
                "version_enc", "client_enc", "mode_enc", "seed_enc")), fields.keySet());
        assertEquals("gbjj android 1.0", fields.get("mode") + " " + fields.get("client") + " " + fields.get("version"));
    }

    @Test
    public void pullingDownFetchesAgainAndAFailureSaysSo() throws Exception {
        openList();
        pullDown();
        assertTrue(spinning());
        idleUntil(() -> !spinning());
        // The pull made exactly one more request.
        assertEquals(2, server.requests.size());

        // With the server stopped the fetch fails. The spinner stops, a toast says so, and the
        // four rows already shown stay.
        server.stop();
        pullDown();
        idleUntil(() -> !spinning());
        assertEquals("Error in fetching data from server", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list().getChildCount());

        // a failure that comes after the list was left finds it gone
        GbjjListFragment left = (GbjjListFragment) activity.getFragmentManager().findFragmentById(R.id.foreground);
        pullDown();
        activity.onBackPressed();
        activity.getFragmentManager().executePendingTransactions();
        idleUntil(() -> !left.loading);
    }

    @Test
    public void rowOpensItsQuestionAndATapShowsTheAnswer() throws Exception {
        openList();
        // Child 1 is the second row, whose question then fills the screen.
        list().performItemClick(list().getChildAt(1), 1, 0);
        StartApp.idle(500);
        assertEquals("Which Indian city is known as the Pink City?", text(R.id.question_textview));
        List<Button> options = com.dorvovex.pro.util.ViewUtils.findViewsByTag(
                (ViewGroup) activity.findViewById(R.id.question_textview).getParent(), "option");
        // The first text under the options' parent is skipped. The next four are the options in
        // order.
        assertEquals(Arrays.asList("Jodhpur", "Udaipur", "Jaipur", "Bikaner"),
                StartApp.textsOn((View) options.get(0).getParent()).subList(1, 5));

        // Tapping any option reveals the right one, here index 2 (Jaipur). After that, further
        // taps select nothing.
        options.get(0).performClick();
        assertEquals(R.drawable.optionsbg_correct, shadowOf(options.get(2).getBackground()).getCreatedFromResId());
        options.get(1).performClick();
        assertFalse(options.get(1).isSelected());

        activity.onBackPressed();
        StartApp.idle(500);
        assertEquals(4, list().getChildCount());
    }

    @Test
    public void airedDateTakesItsDaySuffix() {
        // Suffix for each day of the month, with index 0 unused. Days 1, 21 and 31 take "st", 2
        // and 22 take "nd", 3 and 23 take "rd", and 11 to 13 take "th".
        String[] expected = {"", "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
                "th", "th", "th", "th", "th", "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th", "st"};
        for (int day = 1; day <= 31; day++) {
            assertEquals(expected[day], GbjjListFragment.DAY_SUFFIXES[day]);
        }
        // The displayed date text, once it carries a suffix, cannot be parsed back and gives null.
        assertNull(GbjjListFragment.parseAiredDate("2nd March, 2014"));
    }
}
