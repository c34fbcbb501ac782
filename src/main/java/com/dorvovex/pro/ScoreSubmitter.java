/*
 * Reports end-of-game results from an activity that is an a_2, using the progress, lifelines and
 * timer held by a GameController. Both methods do nothing unless g() on that activity reports
 * isConnected(), and both read the current QuestionEntry from controller.getProgress().
 * submitScores also follows a user preference and reads a stored score from ScoreStore.
 */
package com.dorvovex.pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.games.c;
import com.google.b.a.a.a_2;
import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.components.Lifeline;
import com.dorvovex.pro.components.QuestionEntry;
import com.dorvovex.pro.ui.ScoreStore;

import in.co.kbcgame.kodeeswaran.R;

public class ScoreSubmitter {

    public static void reportAchievements(Activity activity, GameController controller) {
        if (null != activity && activity instanceof a_2) {
            a_2 gamingActivity = (a_2) activity;
            if (!gamingActivity.g().isConnected()) {
                return;
            }

            // At most one of the checks below can match, since the entry has a single level; any
            // level other than 6, 10, 13 or 15 passes nothing to c.g.a.
            final QuestionEntry progress = controller.getProgress().getCurrent();

            if (progress.level == 6) {
                c.g.a(gamingActivity.g(), activity.getString(R.string.achievement_20k_won));
            }

            if (progress.level == 10) {
                c.g.a(gamingActivity.g(), activity.getString(R.string.achievement_3_2_lakhs_won));
            }

            if (progress.level == 13) {
                c.g.a(gamingActivity.g(), activity.getString(R.string.achievement_25_lakhs_won));
            }

            if (progress.level == 15) {
                c.g.a(gamingActivity.g(), activity.getString(R.string.achievement_1_crore_won));
            }
        }
    }

    public static void submitScores(Activity activity, GameController controller) {
        // An unset preference counts as true, so submission is on by default.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean submitScore = sharedPrefs.getBoolean(activity.getString(R.string.key_submit_score), true);

        if (submitScore) {
            if (null != activity && activity instanceof a_2) {
                a_2 gamingActivity = (a_2) activity;

                if (!gamingActivity.g().isConnected()) {
                    return;
                }

                final QuestionEntry progress = controller.getProgress().getCurrent();

                // A non-positive prize means no progress was recorded, so nothing is
                // submitted.
                if (progress.prize <= 0) {
                    return;
                }

                // Unlocked only when every lifeline is still available
                boolean noLifelineUsed = true;
                // The loop does not stop early; with no registered lifelines the flag stays true.
                for (Lifeline lifeline : controller.getLifelines()) {
                    if (!lifeline.isAvailable()) {
                        noLifelineUsed = false;
                    }
                }

                if (noLifelineUsed) {
                    c.g.a(gamingActivity.g(), activity.getString(R.string.achievement_lifeline_hater));
                }

                // The stored score is sent multiplied by 1,000,000, so a stored 5 is sent as
                // 5,000,000.
                long score = ScoreStore.loadScore(activity);

                c.i.a(gamingActivity.g(), gamingActivity.getString(R.string.leaderboard_cumulative_earnings), score * 1000000L);

                if (progress.level == 15) {
                    // Only a game that ends at level 15 sends the timer's elapsed value, scaled by
                    // 1000, so 90 becomes 90000.
                    c.i.a(gamingActivity.g(), gamingActivity.getString(R.string.leaderboard_fastest_1_crore_winner), controller.getTimer().getElapsed() * 1000L);
                }
            }

        } else {
            // Logged at debug level only; nothing is sent while the preference is off.
            Log.d(ScoreSubmitter.class.getSimpleName(), "Skipping score submission. Check the option in preferences.");
        }
    }
}
