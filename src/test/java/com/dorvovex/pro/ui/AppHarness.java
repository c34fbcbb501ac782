/*
 * Base class for the UI tests. Before each test it sets up the host through StartApp.startHost(),
 * and after each test it stops the server. Tests call launch() to build PlayActivity, then use the
 * helpers to click, wait and read the screen. Waiting runs the main looper in 100 ms steps until a
 * condition holds, for at most a minute. The helpers that reach the current question go through
 * the fragment tagged "play", so they need a game on screen.
 */
package com.dorvovex.pro.ui;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorvovex.pro.StartApp;
import com.dorvovex.pro.util.ViewUtils;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.BooleanSupplier;

import in.co.kbcgame.kodeeswaran.R;

/** Runs the app on the host with the game server's stand-in, and plays it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * The local game server. Subclasses read the requests it records.
     */
    GameServer server;
    ActivityController<PlayActivity> controller;
    PlayActivity activity;

    @Before
    public void startHost() throws Exception {
        server = StartApp.startHost();
    }

    @After
    public void stopHost() {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume. The 1500 ms idle lets startup
     * work and its network answers finish before the test acts.
     */
    void launch() throws Exception {
        controller = Robolectric.buildActivity(PlayActivity.class).setup();
        activity = controller.get();
        StartApp.idle(1500);
    }

    /**
     * commit() writes synchronously, so a preference set before launch() is already in place when
     * the activity starts.
     */
    void setPreference(int key, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(key), on).commit();
    }

    /**
     * performClick returns false when the view has no click listener, so a button that does
     * nothing fails the test here.
     */
    void click(int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    /**
     * Runs the looper 100 ms at a time until the condition holds. Once 60000 ms have passed, it
     * fails with "gave up waiting" instead of looping forever.
     */
    static void idleUntil(BooleanSupplier condition) throws Exception {
        for (int waited = 0; !condition.getAsBoolean(); waited += 100) {
            assertTrue("gave up waiting", waited < 60000);
            StartApp.idle(100);
        }
    }

    PlayFragment game() {
        return (PlayFragment) activity.getFragmentManager().findFragmentByTag("play");
    }

    /**
     * Returns null while no game fragment exists, so questionWaiting can poll safely from the home
     * screen.
     */
    QuestionDetailFragment card() {
        return game() == null ? null : game().getCallback();
    }

    List<Button> options() {
        return ViewUtils.findViewsByTag((ViewGroup) card().getView(), "option");
    }

    /**
     * A question counts as ready only when its fragment has a view, accepts answers and the
     * lifeline bar is visible.
     */
    boolean questionWaiting() {
        QuestionDetailFragment card = card();
        return card != null && card.getView() != null && card.answerable
                && activity.findViewById(R.id.lifelineContainer).getVisibility() == View.VISIBLE;
    }

    /** Starts a game from the home screen and waits for its first question. */
    void play() throws Exception {
        click(R.id.playButton);
        idleUntil(this::questionWaiting);
    }

    /**
     * A wrong answer is the next option round the four, so answer index 3 gives option 0.
     */
    void answer(boolean right) {
        int answer = card().card.getAnswerIndex();
        options().get(right ? answer : (answer + 1) % 4).performClick();
    }

    void answerRight(int questions) throws Exception {
        for (int i = 0; i < questions; i++) {
            idleUntil(this::questionWaiting);
            answer(true);
        }
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the colour of the first child of backgroundView. The cast needs that child's
     * background to be a ColorDrawable, which setBackgroundColor produces.
     */
    int backgroundColor() {
        ViewGroup background = (ViewGroup) activity.findViewById(R.id.backgroundView);
        return ((ColorDrawable) background.getChildAt(0).getBackground()).getColor();
    }

    /**
     * String.matches must match the whole log message, so patterns need ".*" around any part.
     */
    static boolean logged(String tag, String messagePattern) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.matches(messagePattern));
    }
}
