/*
 * Drives the game activity with Robolectric and checks how it uses the game services, through two
 * traces. One is the screens it starts for a result, popped from the shadow activity one at a
 * time. The other is the lines logged under the PlayGames tag, which the game services stub writes
 * for each unlock and score. Tests that expect submissions call h() first, which is the stub
 * sign-in that marks the client connected.
 */
package com.dorvovex.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dorvovex.pro.StartApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import in.co.kbcgame.kodeeswaran.R;

public class PlayGamesTest extends AppHarness {

    /**
     * Each call pops the next started screen, so the checks must follow the order of the taps. The
     * leaderboard extra comes from the leaderboards stub, and the achievements screen carries
     * none, hence null.
     */
    void assertOpened(int requestCode, String leaderboard) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(leaderboard, started.intent.getStringExtra("leaderboard"));
    }

    @Test
    public void scoresSubmenuSignsInFirstThenOpensTheScreens() throws Exception {
        launch();
        click(R.id.highScoresButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.richestButton).performClick();
        // While signed out, the first tap starts no screen and only signs the client in.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(activity.g().isConnected());

        ShadowDialog.getLatestDialog().findViewById(R.id.richestButton).performClick();
        assertOpened(1, "leaderboard_cumulative_earnings");
        ShadowDialog.getLatestDialog().findViewById(R.id.fastestButton).performClick();
        assertOpened(3, "leaderboard_fastest_1_crore_winner");
        click(R.id.achievementsButton);
        assertOpened(2, null);
    }

    /**
     * Gives six right answers, waits for the next question, then answers it wrong; the 100 ms idle
     * lets the end of the round log before the checks read the log.
     */
    void loseAtLevelSix() throws Exception {
        answerRight(6);
        idleUntil(this::questionWaiting);
        answer(false);
        StartApp.idle(100);
    }

    @Test
    public void roundEndSubmitsEarningsAndAchievements() throws Exception {
        launch();
        activity.h();
        play();
        loseAtLevelSix();
        assertTrue(logged("PlayGames", "unlock achievement_20k_won"));
        assertTrue(logged("PlayGames", "submit leaderboard_cumulative_earnings 20000000000"));
        assertTrue(logged("PlayGames", "unlock achievement_lifeline_hater"));
        // A lost round submits nothing to any leaderboard whose id starts with
        // leaderboard_fastest.
        assertFalse(logged("PlayGames", "submit leaderboard_fastest.*"));
    }

    @Test
    public void usedLifelineLosesTheLifelineHaterAchievement() throws Exception {
        launch();
        activity.h();
        play();
        // Using one lifeline is enough to lose the lifeline hater unlock, while the earnings are
        // still submitted.
        click(R.id.fiftyFifty);
        loseAtLevelSix();
        assertTrue(logged("PlayGames", "submit leaderboard_cumulative_earnings 20000000000"));
        assertFalse(logged("PlayGames", "unlock achievement_lifeline_hater"));
    }

    @Test
    public void submitScoreSettingOffSubmitsNothing() throws Exception {
        setPreference(R.string.key_submit_score, false);
        launch();
        activity.h();
        play();
        loseAtLevelSix();
        // With the preference off nothing is submitted and the lifeline hater unlock is not
        // logged, even though the client is signed in.
        assertFalse(logged("PlayGames", "submit .*"));
        assertFalse(logged("PlayGames", "unlock achievement_lifeline_hater"));
    }

    @Test
    public void optionsMenuItemsDoWhatTheySay() throws Exception {
        launch();
        activity.h();
        shadowOf(activity).clickMenuItem(R.id.highscores);
        assertOpened(1, "leaderboard_cumulative_earnings");
        shadowOf(activity).clickMenuItem(R.id.achievements);
        assertOpened(2, null);
        shadowOf(activity).clickMenuItem(R.id.timescores);
        assertOpened(3, "leaderboard_fastest_1_crore_winner");
        // Settings is started with a plain startActivity, not for a result, so it is read from the
        // other queue.
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        play();
        PlayFragment first = game();
        // Restart swaps in a new PlayFragment and puts back the starting background colour, then a
        // question is asked again.
        shadowOf(activity).clickMenuItem(R.id.restart);
        StartApp.idle(100);
        assertNotSame(first, game());
        assertEquals(0xff0d2b63, backgroundColor());
        idleUntil(this::questionWaiting);
    }

    @Test
    public void backKeyAsksBeforeQuittingAGame() throws Exception {
        launch();
        play();
        // Back during a game asks first: cancel keeps the game, confirm returns to the home menu,
        // and back on the home menu finishes the activity.
        activity.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to quit the game ?", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartApp.idle(100);
        assertTrue(game().isVisible());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle(100);
        assertNull(game());
        assertTrue(activity.findViewById(R.id.playButton).isShown());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
