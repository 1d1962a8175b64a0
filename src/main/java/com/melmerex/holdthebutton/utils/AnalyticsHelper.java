/*
 * Sends game events to Firebase Analytics, taking event and parameter names from string resources.
 * Each tracker only chooses the name, and for the end of a game a score parameter.
 */
package com.melmerex.holdthebutton.utils;

import android.content.Context;
import android.os.Bundle;

import com.melmerex.holdthebutton.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

    public static void logEvent(Context context, String event, Bundle params) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(event, params);
    }

    public static void trackStartGame(Context context) {
        String event = context.getString(R.string.analytics_event_start_game);
        // A null bundle logs the event with no parameters.
        logEvent(context, event, null);
    }

    public static void trackEndGame(Context context, long score) {
        String event = context.getString(R.string.analytics_event_end_game);

        // Integer division turns milliseconds into whole seconds and drops the remainder: a score
        // of 45678 becomes 45.
        long roundScore = score / Consts.MILLISECONDS_IN_A_SECOND;

        Bundle params = new Bundle();
        params.putLong(context.getString(R.string.analytics_event_end_game_param_score), roundScore);

        logEvent(context, event, params);
    }

    public static void trackOpenRanking(Context context) {
        String event = context.getString(R.string.analytics_event_open_ranking);
        logEvent(context, event, null);
    }

}
