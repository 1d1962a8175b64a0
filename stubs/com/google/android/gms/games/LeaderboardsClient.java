// Stand-in for Google Play Games' leaderboards, which live on Google's game server, which cannot be reached here:
// a submitted score is logged; the leaderboard Intent opens the leaderboard screen naming the leaderboard.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {

    private final GoogleSignInAccount account;

    LeaderboardsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public void submitScore(String leaderboardId, long score) {
        Log.i("LeaderboardsClient", "Submitted score " + score + " to " + leaderboardId + " for " + account);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboardId", leaderboardId));
    }
}
