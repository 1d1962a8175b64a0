/*
 * Keeps the best and last scores in one shared instance and persists them in a private preferences
 * file. init must run first: it stores the activity used for preferences access and loads the
 * saved scores. saveScore then updates both scores and writes them back.
 */
package com.melmerex.holdthebutton.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GameHelper {

    private Activity context;
    public long bestScore;
    public long lastScore;

    public void init(Activity activity) {
        context = activity;
        loadPreferences();
    }

    /**
     * The holder class creates the instance on the first call, and JVM class initialisation makes
     * that happen only once, even across threads.
     */
    public static GameHelper getInstance() {
        return GameHelperHolder.instance;
    }

    public void saveScore(long score) {
        lastScore = score;
        // Only a strictly higher score replaces the best. With best at 5000, a score of 4000 sets
        // last to 4000 and leaves best at 5000.
        if (score > bestScore) {
            bestScore = score;
        }

        savePreferences();
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(Consts.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void loadPreferences() {
        SharedPreferences pref = getSharedPreferences();
        if (pref.contains(Consts.PREFS_BEST_SCORE)) {
            // Scores are saved as decimal strings, so they are parsed back through double and cast
            // to long.
            bestScore = (long)Double.parseDouble(pref.getString(Consts.PREFS_BEST_SCORE, ""));
        } else {
            bestScore = 0;
        }

        if (pref.contains(Consts.PREFS_LAST_SCORE)) {
            lastScore = (long)Double.parseDouble(pref.getString(Consts.PREFS_LAST_SCORE, ""));
        } else {
            lastScore = 0;
        }
    }

    public void savePreferences() {
        SharedPreferences pref = getSharedPreferences();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Consts.PREFS_BEST_SCORE, String.valueOf(bestScore));
        editor.putString(Consts.PREFS_LAST_SCORE, String.valueOf(lastScore));
        // commit writes to storage synchronously on the calling thread.
        editor.commit();
    }

    private static class GameHelperHolder {
        public static final GameHelper instance = new GameHelper();
    }

}
