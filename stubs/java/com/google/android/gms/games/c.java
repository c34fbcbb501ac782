package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the game services' entry points: g for achievements, i for leaderboards. Unlocks
 * and score submissions are logged under the tag "PlayGames" with their values; the screens are
 * intents that name what they show.
 */
public class c {
    public static final Achievements g = new Achievements();
    public static final Leaderboards i = new Leaderboards();

    public static class Achievements {
        public void a(GoogleApiClient client, String achievementId) {
            Log.i("PlayGames", "unlock " + achievementId);
        }

        public Intent a(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    }

    public static class Leaderboards {
        public Intent a(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                    .putExtra("leaderboard", leaderboardId);
        }

        public void a(GoogleApiClient client, String leaderboardId, long score) {
            Log.i("PlayGames", "submit " + leaderboardId + " " + score);
        }
    }
}
