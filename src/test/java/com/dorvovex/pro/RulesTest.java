/*
 * Checks game rules below the user interface: how far the prize ladder falls back on a wrong
 * answer and how its top level behaves, how the question database draws a round of cards, and how
 * saved earnings add up. Each test builds its own objects on the app that Robolectric runs on the
 * host. The draw test reads each card's difficulty with its own SQL query against the
 * all_questions table.
 */
package com.dorvovex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.components.GameMode;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.components.QuestionDeck;
import com.dorvovex.pro.components.QuestionProgress;
import com.dorvovex.pro.database.QuestionCardDao;
import com.dorvovex.pro.ui.ScoreStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void wrongAnswerFallsBackToTheLastCheckpointReached() {
        // Pairs of {next() calls, prize kept after a wrong answer}. For example, {5, 0} keeps
        // nothing, {6, 20000} keeps 20000 and {10, 320000} keeps 320000, so the kept prize steps
        // up at 6, 10 and 14 calls.
        long[][] levelAndKept = {{5, 0}, {6, 20000}, {9, 20000}, {10, 320000}, {12, 320000}, {14, 2500000}};
        for (long[] levelKept : levelAndKept) {
            // A fresh controller for each pair means no progress carries over between pairs. The
            // deck is empty because only the progress object is used.
            QuestionProgress progress = new GameController(GameMode.NORMAL,
                    new QuestionDeck(Collections.emptyList())).getProgress();
            for (int level = 0; level < levelKept[0]; level++) {
                progress.next();
            }
            assertFalse(progress.last);
            progress.returnToLast();
            assertEquals(levelKept[1], progress.getCurrent().prize);
        }

        // the top level stays the last one however often it is answered, and a new round leaves it
        QuestionProgress top = new GameController(GameMode.NORMAL, new QuestionDeck(Collections.emptyList())).getProgress();
        // Sixteen next() calls go at least one past the top. The progress must still be at the
        // last level and pay 10000000.
        for (int level = 0; level <= 15; level++) {
            top.next();
        }
        assertTrue(top.last);
        assertEquals(10000000, top.getCurrent().prize);
        // Starting a new round with load() clears the last flag.
        top.load();
        assertFalse(top.last);
    }

    /**
     * Reads one row by the card's id. try-with-resources closes the cursor.
     */
    int difficulty(QuestionCardDao dao, QuestionAnswerCard card) {
        try (Cursor cursor = dao.getReadableDatabase().rawQuery(
                "SELECT difficulty FROM all_questions WHERE id = ?", new String[]{String.valueOf(card.getId())})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * Collecting into a set merges repeated ids, so comparing its size with the list's size
     * detects duplicate cards.
     */
    static Set<Integer> ids(List<QuestionAnswerCard> cards) {
        return cards.stream().map(QuestionAnswerCard::getId).collect(Collectors.toSet());
    }

    @Test
    public void drawTakesSevenEasyUnansweredQuestionsThenOthers() throws Exception {
        QuestionCardDao dao = new QuestionCardDao(RuntimeEnvironment.getApplication());
        List<QuestionAnswerCard> cards = dao.drawQuestions();
        assertEquals(20, cards.size());
        assertEquals(20, ids(cards).size());
        for (int i = 0; i < cards.size(); i++) {
            // Card i has difficulty 1 exactly when i < 7.
            assertEquals(i < 7, difficulty(dao, cards.get(i)) == 1);
            assertEquals(Integer.valueOf(0), cards.get(i).isAnswered());
        }

        // answered cards are left out; when too few are left, the draw is filled up with any card
        List<QuestionAnswerCard> all = dao.getCardDao().queryForAll();
        // Only the first five cards stay unanswered. That is fewer than the 20 a draw needs, so
        // those five must come first and the rest are filled from answered cards.
        List<QuestionAnswerCard> left = all.subList(0, 5);
        for (QuestionAnswerCard card : all.subList(5, all.size())) {
            card.setAnswered(1);
            dao.updateCard(card);
        }
        cards = dao.drawQuestions();
        assertEquals(20, cards.size());
        assertEquals(ids(left), ids(cards.subList(0, 5)));
    }

    @Test
    public void savedEarningsAddUpAndAreKeptCiphered() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A fresh activity has no stored score, so the total starts at 0.
        assertEquals(0, ScoreStore.loadScore(activity));
        ScoreStore.addScore(activity, PrizeLevels.getLevels().get(6));
        ScoreStore.addScore(activity, PrizeLevels.getLevels().get(10));
        assertEquals(340000, ScoreStore.loadScore(activity));
        // The value stored under "current_total" in the "scores" preferences must not contain the
        // plain sum, so the total is kept ciphered.
        assertFalse(activity.getSharedPreferences("scores", 0).getString("current_total", "").contains("340000"));
    }
}
