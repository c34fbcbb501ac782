/*
 * Keeps a running prize total in the private "scores" preferences under "current_total", encrypted
 * with AesCipher. addScore reads the total, adds an entry's prize and writes the sum back.
 */
package com.dorvovex.pro.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvovex.pro.components.QuestionEntry;
import com.dorvovex.pro.crypto.AesCipher;

public class ScoreStore {
    private static String scoresKey = "REPLACE_WITH_KEY";

    public static void addScore(Activity activity, QuestionEntry entry) {
        // The entry's prize is what gets added to the total.
        long increase = entry.prize;
        // For example, a stored 5000 plus a prize of 1000 saves 6000.
        long currentScore = loadScore(activity);
        currentScore += increase;
        saveScore(activity, currentScore);
    }

    private static void saveScore(Activity activity, long currentScore) {
        SharedPreferences prefs = activity.getSharedPreferences("scores", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        String encryptedScore = AesCipher.encrypt(scoresKey,
                String.valueOf(currentScore));
        edit.putString("current_total", encryptedScore);
        // commit writes to disk before returning.
        edit.commit();
    }

    public static long loadScore(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("scores", Context.MODE_PRIVATE);
        String currentScore = prefs.getString("current_total", null);
        if (currentScore != null) {
            String decryptedScore = AesCipher.decrypt(scoresKey,
                    currentScore);
            if (decryptedScore != null) {
                // Expects the decrypted text to be a plain decimal number.
                return Long.valueOf(decryptedScore);
            }
        }
        // A missing total, or one that fails to decrypt, counts as zero.
        return 0;
    }
}
