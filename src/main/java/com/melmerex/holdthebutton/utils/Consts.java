/*
 * Shared constants for game state, countdown and game timing, score thresholds in milliseconds,
 * the preference file and its score keys, a font asset path, and the privacy policy page address.
 */
package com.melmerex.holdthebutton.utils;

public class Consts {

    public static final int GAME_STATE_NOT_STARTED = 0;
    public static final int GAME_STATE_STARTED = 1;

    public static final int COUNT_DOWN_INTERVAL = 3;
    public static final long COUNT_DOWN_ANIMATION_DURATION = 1000;

    public static final int GAME_TIMER_DURATION = 30000;

    public static final String ZERO_STRING = "0";

    public static final int MILLISECONDS_IN_A_SECOND = 1000;
    public static final int MILLISECONDS_IN_A_MINUTE = 60000;
    public static final int MILLISECONDS_IN_AN_HOUR = 3600000;

    /**
     * Scores are in milliseconds (AnalyticsHelper divides them by 1000 to get seconds), so this
     * threshold equals one minute.
     */
    public static final int MIN_SCORE_TO_SHOW_INTERSTITIAL = 60000;

    /**
     * GameHelper stores both scores as strings under these keys.
     */
    public static final String PREFS_NAME = "preferences";
    public static final String PREFS_BEST_SCORE = "bestScore";
    public static final String PREFS_LAST_SCORE = "lastScore";

    public static final String FONT_AMATIC_BOLD = "fonts/Amatic-Bold.ttf";

    public static final String PRIVACY_POLICY_URL = "http://studio.example/holdthebutton/privacy_policy.html";

}
