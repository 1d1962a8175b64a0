// Stand-in for Google Play Games, whose leaderboards live on Google's game server, which cannot be reached here.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        // Ignores the activity here.
        return new LeaderboardsClient(account);
    }
}
