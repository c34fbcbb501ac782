/*
 * Plays whole games through PlayActivity and checks what the user sees and hears: the clock, the
 * money tracker, the sounds, the background colours, saved earnings, logged analytics and
 * game-service events, and the ad after a game ends. A create listener records every media player
 * the app makes, so tests can ask which sounds were loaded and whether players are muted. The
 * answered flag is read back from the database through a new QuestionCardDao, so the tests see
 * what was saved.
 */
package com.dorvovex.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.dorvovex.phasebeam.PhaseBeamRS;
import com.dorvovex.pro.StartApp;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.crypto.AesCipher;
import com.dorvovex.pro.database.QuestionCardDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import in.co.kbcgame.kodeeswaran.R;

public class GameTest extends AppHarness {
    /**
     * Filled by the create listener and never cleared within a test, so it also holds players that
     * have ended.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void listenToPlayers() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * True once any player was created from this raw resource.
     */
    boolean played(int sound) {
        return players.stream().anyMatch(player -> player.getSourceResId() == sound);
    }

    /**
     * With playingOnly set, only started players are checked. The result is true when no player is
     * checked at all.
     */
    boolean silent(boolean playingOnly) {
        return players.stream().filter(player -> !playingOnly || player.getState() == ShadowMediaPlayer.State.STARTED)
                .allMatch(player -> player.getLeftVolume() == 0 && player.getRightVolume() == 0);
    }

    /**
     * Queries the card again by id, so the flag is the stored value, not the field on the card
     * object the test holds.
     */
    Integer answeredFlag(QuestionAnswerCard card) throws Exception {
        return ((QuestionAnswerCard) new QuestionCardDao(activity).getCardDao().queryForId(card.getId())).isAnswered();
    }

    @Test
    public void newGameStartsClockLadderSoundsAndQuestion() throws Exception {
        launch();
        click(R.id.playButton);
        // 100 ms after the click the game has started, but the clock still reads zero and nothing
        // is earned yet.
        StartApp.idle(100);
        assertEquals("00:00:00", text(R.id.timerView));
        assertEquals("Rs. 0", text(R.id.moneyTrackerView));
        assertEquals("Total earnings: Rs. 0", ShadowToast.getTextOfLatestToast());
        assertTrue(played(R.raw.bgloop2));
        idleUntil(this::questionWaiting);
        assertTrue(played(R.raw.question1) && played(R.raw.question_intro));

        String question = text(R.id.question_textview);
        // The screen shows the card's stored question deciphered with the key from
        // PhaseBeamRS.getText().
        assertEquals(AesCipher.decrypt(PhaseBeamRS.getText(), card().card.getQuestion()), question);
        assertTrue(question.endsWith("?"));
        assertEquals(4, options().size());
        for (Button option : options()) {
            // Option texts must be deciphered too; none may still end in "==".
            assertFalse(option.getText().toString().endsWith("=="));
        }
        // Both wall time and looper time pass before the test checks that the clock has moved.
        Thread.sleep(1100);
        StartApp.idle(1000);
        assertNotEquals("00:00:00", text(R.id.timerView));
    }

    @Test
    public void rightAnswerMarksTheCardAndMovesUpTheLadder() throws Exception {
        launch();
        play();
        QuestionDetailFragment answered = card();
        answer(true);
        StartApp.idle(100);
        Button right = options().get(answered.card.getAnswerIndex());
        // The shadow reports which drawable resource built the background, so this checks that the
        // right option turns to the correct style.
        assertEquals(R.drawable.optionsbg_correct, shadowOf(right.getBackground()).getCreatedFromResId());
        // This is PhaseBeamRS.greenColor, the colour for a right answer.
        assertEquals(0xff11501d, backgroundColor());
        assertEquals("Rs. 1,000", text(R.id.moneyTrackerView));
        assertEquals(Integer.valueOf(1), answeredFlag(answered.card));

        idleUntil(this::questionWaiting);
        // The next question is a different card, and it is still unanswered in the database.
        assertNotEquals(answered.card.getId(), card().card.getId());
        assertEquals(Integer.valueOf(0), answeredFlag(card().card));
    }

    @Test
    public void wrongAnswerPastTheCheckpointKeepsItAndSavesIt() throws Exception {
        launch();
        play();
        // Six right answers, then a wrong seventh. The expected Rs. 20,000 matches the {6, 20000}
        // case in RulesTest.
        answerRight(6);
        idleUntil(this::questionWaiting);
        int rightIndex = card().card.getAnswerIndex();
        // Snapshots the players before the wrong answer. Each of them must have reached END after
        // it.
        List<ShadowMediaPlayer> before = new ArrayList<>(players);
        answer(false);
        StartApp.idle(100);
        assertTrue(before.stream().allMatch(player -> player.getState() == ShadowMediaPlayer.State.END));
        assertEquals(R.drawable.optionsbg_correct,
                shadowOf(options().get(rightIndex).getBackground()).getCreatedFromResId());
        // A wrong answer turns the background to PhaseBeamRS.orangeColor. 500 ms later it turns
        // black.
        assertEquals(0xffd9601a, backgroundColor());
        assertEquals("Rs. 20,000", text(R.id.moneyTrackerView));
        // The title and the toast show the saved total without grouping (20000), while the tracker
        // shows "20,000".
        assertEquals("Total earnings: Rs. 20000", activity.getTitle());
        assertEquals("Total earnings: Rs. 20000", ShadowToast.getTextOfLatestToast());
        for (String event : new String[]{"NewGame", "CorrectAnswer", "WrongAnswer", "GameEnd at 20,000"}) {
            // Each event must appear as a label in an Analytics log, followed by a comma or a
            // closing brace.
            assertTrue(event, logged("Analytics", ".*label=" + event + "[,}].*"));
        }
        StartApp.idle(500);
        assertEquals(Color.BLACK, backgroundColor());
        idleUntil(() -> activity.findViewById(R.id.restartButton).getVisibility() == View.VISIBLE);

        click(R.id.restartButton);
        // Restart resets the tracker at once, before the new question arrives.
        assertEquals("Rs. 0", text(R.id.moneyTrackerView));
        idleUntil(this::questionWaiting);
    }

    @Test
    public void unreadableQuestionsSaySoInsteadOfStartingAGame() throws Exception {
        // Leaves an empty file where kbc.db would be. Loading questions from it fails, so a toast
        // appears and no game starts.
        File database = RuntimeEnvironment.getApplication().getDatabasePath("kbc.db");
        database.getParentFile().mkdirs();
        database.createNewFile();
        launch();
        click(R.id.playButton);
        StartApp.idle(100);
        assertEquals("Error in loading questions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fifteenRightAnswersWinTheGame() throws Exception {
        launch();
        activity.h();
        play();
        answerRight(15);
        StartApp.idle(100);
        assertTrue(played(R.raw.rightlast));
        // The top prize of 10000000 shows in Indian digit grouping as "1,00,00,000".
        assertEquals("Rs. 1,00,00,000", text(R.id.moneyTrackerView));
        assertEquals("Total earnings: Rs. 10000000", activity.getTitle());
        assertTrue(logged("PlayGames", "unlock achievement_1_crore_won"));
        // The logged leaderboard score, 10000000000000, is the prize of 10000000 multiplied by
        // 1000000.
        assertTrue(logged("PlayGames", "submit leaderboard_cumulative_earnings 10000000000000"));
        assertTrue(logged("PlayGames", "submit leaderboard_fastest_1_crore_winner \\d+"));

        // A minute later no new question has come and the background is still green, so the game
        // ends at the top.
        StartApp.idle(60000);
        assertFalse(questionWaiting());
        assertEquals(0xff11501d, backgroundColor());
    }

    @Test
    public void pausingMutesTheGameAndResumingBringsItBack() throws Exception {
        launch();
        play();
        // Pausing mutes every started player, and after resuming at least one player has sound
        // again.
        controller.pause();
        assertTrue(silent(true));
        controller.resume();
        StartApp.idle(1000);
        assertFalse(silent(true));
    }

    @Test
    public void soundSettingOffKeepsTheGameSilent() throws Exception {
        // Sound is turned off before launch. Across pause, resume and an answer, more than three
        // players are created, and each one, playing or not, stays at zero volume.
        setPreference(R.string.key_sound, false);
        launch();
        play();
        controller.pause();
        controller.resume();
        answer(true);
        StartApp.idle(3000);
        assertTrue(players.size() > 3);
        assertTrue(silent(false));
    }

    @Test
    public void gameEndShowsTheAdOnlyWhenDue() throws Exception {
        launch();
        play();
        answer(false);
        idleUntil(() -> activity.findViewById(R.id.restartButton).getVisibility() == View.VISIBLE);
        StartApp.idle(1500);
        assertFalse(logged("Ads", "show interstitial_game_end"));

        // the ad manager counts real time: let two minutes pass for it
        Field lastShownAt = InterstitialAdManager.class.getDeclaredField("lastShownAt");
        lastShownAt.setAccessible(true);
        Field adManager = PlayFragment.class.getDeclaredField("adManager");
        adManager.setAccessible(true);
        lastShownAt.set(adManager.get(game()), System.currentTimeMillis() - 121000);
        click(R.id.restartButton);
        idleUntil(this::questionWaiting);
        answer(false);
        idleUntil(() -> logged("Ads", "show interstitial_game_end"));
    }
}
