/*
 * Drives MainActivity under Robolectric with frames paused, checking the start screen, the
 * hold-to-count-down game, score saving and display, pets, interstitials, ranking and sign-in.
 * Each test starts with launch(); touch(), idle() and holdFor() then move the main looper's clock
 * and real time forward together, because the countdown runs on the looper while the game timer
 * reads the wall clock. holdFor also records each new ImageView in mainLayout into pets and
 * petTimes, which the pet tests read. Assertions read ShadowLog lines written by the app and by
 * the analytics, ad, sign-in and leaderboard classes it calls.
 */
package com.melmerex.holdthebutton.activities;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerex.holdthebutton.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * pets holds the drawable resource id of each pet, in order of appearance, and petTimes the
     * timer text when that pet was first seen, at the same index; JUnit makes a new test instance
     * for each test, so both start empty.
     */
    private final List<Integer> pets = new ArrayList<>();
    private final List<String> petTimes = new ArrayList<>();
    /**
     * Identity set, so that a pet still on screen over several polls is counted once.
     */
    private final Set<View> seenPets = new HashSet<>();

    // Frames run only as the test moves the clock on, so that an animation does not carry it to its end.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void startShowsTheZeroTimerTheSavedScoresTheBannerAndTheSignInAlert() {
        // Scores are milliseconds stored as strings: 3723456 is 1 h 2 min 3.456 s, shown as
        // 01:02:03.45, so centiseconds are cut, not rounded; likewise 45296789 gives 12:34:56.78.
        preferences().edit()
                .putString("lastScore", "3723456").putString("bestScore", "45296789").commit();
        launch();

        assertEquals("00:00:00.00", timer());
        assertEquals("Last: 01:02:03.45", text(R.id.lastScoreTextView));
        assertEquals("Best: 12:34:56.78", text(R.id.bestScoreTextView));
        Spanned link = (Spanned) ((TextView) activity.findViewById(R.id.privacy_policy_text)).getText();
        assertEquals("Privacy policy", link.toString());
        assertEquals(1, link.getSpans(0, link.length(), UnderlineSpan.class).length);
        assertEquals(View.GONE, activity.findViewById(R.id.game_over_view).getVisibility());
        // Fabric.with and AdView.loadAd write these lines, so they show that startup initialised
        // Crashlytics and loaded the banner.
        assertTrue(logged("Fabric", "Initialized kit Crashlytics"));
        assertTrue(logged("AdView", "Loaded a blank banner"));
        // No account is stored yet, so the silent sign-in fails and the start alert asks the
        // player to sign in.
        assertEquals(activity.getString(R.string.sign_in_alert_need_to_message), alertMessage());
    }

    @Test
    public void holdingTheButtonCountsDownThenRunsTheTimer() {
        launch();
        // After the press, one frame shows "3"; each further second moves it to 2, 1 and "Go!",
        // and start_game is logged only once "Go!" is shown.
        touch(MotionEvent.ACTION_DOWN);
        runLooper();
        assertEquals("3", countDownText());
        for (String count : new String[] {"2", "1", "Go!"}) {
            assertFalse(logged("FirebaseAnalytics", "start_game"));
            idle(1000);
            assertEquals(count, countDownText());
        }
        assertTrue(logged("FirebaseAnalytics", "start_game"));
        holdFor(1100);
        // The timer text is passed as the message, so a failure shows what was on screen.
        assertTrue(timer(), timer().startsWith("00:00:01."));
    }

    @Test
    public void releasingDuringTheCountdownCancelsIt() {
        launch();
        touch(MotionEvent.ACTION_DOWN);
        // Releasing after one second and then idling five outlasts the three-second countdown, so
        // a missing start_game means the countdown was cancelled, not merely still running.
        idle(1000);
        touch(MotionEvent.ACTION_UP);
        idle(5000);

        assertFalse(logged("FirebaseAnalytics", "start_game"));
        assertEquals("00:00:00.00", timer());
        assertEquals(View.GONE, activity.findViewById(R.id.game_over_view).getVisibility());

        // The system takes the touch away, as when a call comes in.
        touch(MotionEvent.ACTION_DOWN);
        idle(1000);
        touch(MotionEvent.ACTION_CANCEL);
        idle(5000);
        assertFalse(logged("FirebaseAnalytics", "start_game"));
    }

    @Test
    public void aCancelledTouchEndsTheGameAndSavesTheScore() {
        launch();
        // ACTION_CANCEL in the middle of a game is handled like a release.
        startAndHold(200);
        touch(MotionEvent.ACTION_CANCEL);
        runLooper();

        assertTrue(logged("FirebaseAnalytics", "end_game"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_over_view).getVisibility());
        assertTrue(preferences().contains("lastScore"));
    }

    @Test
    public void closingTheScreenStopsTheCountdownAndTheTimer() {
        launch();
        touch(MotionEvent.ACTION_DOWN);
        idle(1000);
        // Destroying during the countdown and idling past its end must leave start_game unlogged.
        controller.pause().stop().destroy();
        idle(5000);
        assertFalse(logged("FirebaseAnalytics", "start_game"));

        // The second launch replaces controller and activity; the second half checks that the
        // timer text no longer changes after destroy while real time and the looper move on.
        launch();
        startAndHold(200);
        controller.pause().stop().destroy();
        String time = timer();
        holdFor(200);
        assertEquals(time, timer());
    }

    @Test
    public void releasingDuringTheGameEndsItSavesShowsAndSubmitsTheScore() {
        preferences().edit()
                .putString("bestScore", "90000").commit();
        launch();
        // Signs in first, so that the score submission is logged with the account name.
        signInAs("player@example.com");
        play(1200);

        long score = Long.parseLong(preferences().getString("lastScore", ""));
        // holdFor waits at least 1200 ms of real time, and overhead can add some, hence the range
        // up to 1999.
        assertTrue(String.valueOf(score), score >= 1200 && score < 2000);
        // score % 1000 / 10 gives centiseconds: 1234 gives 234 / 10 = 23, so 00:00:01.23; the
        // whole-second digit is 1 because of the range check above.
        String time = String.format("00:00:01.%02d", score % 1000 / 10);
        // logged() matches a prefix, so any score value whose text starts with 1 passes here.
        assertTrue(logged("FirebaseAnalytics", "end_game score=1"));
        assertEquals("Last: " + time, text(R.id.lastScoreTextView));
        assertEquals("Best: 00:01:30.00", text(R.id.bestScoreTextView));
        assertTrue(logged("LeaderboardsClient", "Submitted score " + score + " to leaderboard_best_scores for player@example.com"));

        View gameOver = activity.findViewById(R.id.game_over_view);
        assertEquals(View.VISIBLE, gameOver.getVisibility());
        assertEquals("Your time: " + time, text(R.id.game_over_last_text));
        assertEquals("Your best: 00:01:30.00", text(R.id.game_over_best_text));
        activity.findViewById(R.id.game_over_ok_button).performClick();
        assertEquals(View.GONE, gameOver.getVisibility());
    }

    @Test
    public void aPetPopsUpWhenTheTimerReachesFiveSeconds() {
        launch();
        // The first pet appears at five seconds, so a 5.6 s game shows exactly one; the timer is
        // read on the poll that finds it, so it may be a little past 05.00.
        play(5600);

        assertEquals(1, pets.size());
        assertTrue(petTimes.get(0), petTimes.get(0).startsWith("00:00:05."));
    }

    @Test
    public void theInterstitialFollowsOnlyAGameOverAMinuteAndItsPetsNeverRepeatBeforeAllFourPlayed() {
        launch();
        // A one-second game must not bring the interstitial.
        play(1000);
        assertFalse(logged("InterstitialAd", "Showing interstitial"));

        // A game over a minute long brings the interstitial; this test runs for more than a minute
        // of real time.
        play(61000);
        assertTrue(logged("InterstitialAd", "Showing interstitial ca-app-pub-0000000000000000/0000000000"));

        // Over 61 s at least 11 pets must appear; no pet may follow itself, and each block of four
        // from the start holds four different pets, so with 11 pets the first and second blocks
        // are checked.
        assertTrue(pets.toString(), pets.size() >= 11);
        for (int i = 1; i < pets.size(); i++) {
            assertTrue(pets.toString(), !pets.get(i).equals(pets.get(i - 1)));
        }
        for (int i = 0; i + 4 <= pets.size(); i += 4) {
            assertEquals(pets.toString(), 4, new HashSet<>(pets.subList(i, i + 4)).size());
        }
    }

    @Test
    public void rankingAsksSignedOutPlayersToSignInAndOpensTheLeaderboardOnceSignedIn() {
        launch();
        // Dismisses the start alert so the ranking click shows a fresh one.
        alert().dismiss();

        activity.findViewById(R.id.rankingButton).performClick();
        // The neutral button closes the alert without starting any activity or logging
        // open_ranking.
        alert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        runLooper();
        assertFalse(alert().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(logged("FirebaseAnalytics", "open_ranking"));

        signInAs("player@example.com");
        activity.findViewById(R.id.rankingButton).performClick();
        runLooper();
        // Once signed in, ranking starts the leaderboard screen for result with request code 9002,
        // naming the leaderboard in its extra.
        ShadowActivity.IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("leaderboard_best_scores", leaderboard.intent.getStringExtra("leaderboardId"));
        assertEquals(9002, leaderboard.requestCode);
        assertTrue(logged("FirebaseAnalytics", "open_ranking"));
    }

    @Test
    public void aFailedSignInShowsItsStatusMessageOrTheDefaultText() {
        launch();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runLooper();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();

        // A cancelled result carrying KEY_ERROR_MESSAGE turns into a failed status with that
        // message, which the alert shows.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra(AccountManager.KEY_ERROR_MESSAGE, "Network error"));
        assertEquals("Network error", alertMessage());

        // With no result data the status has no message, so the activity falls back to the
        // signin_other_error text.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.signin_other_error), alertMessage());
    }

    // Runs what is due on the main looper, with the next frame.
    private static void runLooper() {
        // With frames paused, moving the clock 20 ms runs every task due by then, including the
        // next frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    // Moves the main looper's clock on, a frame at a time.
    private static void idle(long millis) {
        // Steps of 20 ms, rounding up: idle(50) runs three steps (60 ms) and idle(3020) runs 151
        // steps.
        for (long i = 0; i < millis; i += 20) {
            runLooper();
        }
    }

    // GameHelper's saved scores.
    private static SharedPreferences preferences() {
        // Mode 0 equals Context.MODE_PRIVATE; the name must match the file the app writes its
        // scores to.
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0);
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets startup's posted work run, such as showing the sign-in alert and loading the
        // interstitial.
        runLooper();
    }

    // Answers the sign-in alert's OK as the sign-in screen does when the player picks an account.
    private void signInAs(String accountName) {
        activity.findViewById(R.id.rankingButton).performClick();
        // The alert's OK starts the sign-in screen for result with request code 9001; answering
        // RESULT_OK with the account name stores it, so later silent sign-ins succeed.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runLooper();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName));
        runLooper();
        // A successful sign-in must close the alert.
        assertFalse(alert().isShowing());
    }

    // Presses the button, waits out the countdown and holds for the given real time.
    private void startAndHold(long millis) {
        touch(MotionEvent.ACTION_DOWN);
        // 3020 ms covers the three-second countdown plus the first frame that shows "Go!".
        idle(3020);
        holdFor(millis);
    }

    // Plays a game of the given real time and releases.
    private void play(long millis) {
        startAndHold(millis);
        touch(MotionEvent.ACTION_UP);
        runLooper();
    }

    // The game is timed with the wall clock (new Date(), which Robolectric leaves real): real time passes
    // while the main looper runs in small steps.
    private void holdFor(long millis) {
        // Each pass sleeps 50 ms of real time and then advances the looper 60 ms (three 20 ms
        // steps), so the looper clock runs a little ahead; an interrupt fails the test rather than
        // being swallowed.
        long end = new Date().getTime() + millis;
        while (new Date().getTime() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(50);
            // Looks only at direct children of mainLayout; seenPets.add returns false for a pet
            // already recorded.
            for (int i = 0; i < activity.mainLayout.getChildCount(); i++) {
                View child = activity.mainLayout.getChildAt(i);
                if (child instanceof ImageView && seenPets.add(child)) {
                    // The resource id the drawable was loaded from identifies the kind of pet, so
                    // pets can be compared.
                    pets.add(shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId());
                    petTimes.add(timer());
                }
            }
        }
    }

    private void touch(int action) {
        // Sent straight to the button, so its own touch handling sees the event without hit
        // testing by its parents.
        activity.mainButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private String countDownText() {
        // Takes the countdown to be mainLayout's last child; a last child that is not a TextView
        // throws ClassCastException.
        View last = activity.mainLayout.getChildAt(activity.mainLayout.getChildCount() - 1);
        return ((TextView) last).getText().toString();
    }

    private String timer() {
        // Joins the eight digit views into hh:mm:ss.cc, the same format as the score texts.
        return text(R.id.firstHourTextView) + text(R.id.secondHourTextView) + ":"
                + text(R.id.firstMinuteTextView) + text(R.id.secondMinuteTextView) + ":"
                + text(R.id.firstSecondTextView) + text(R.id.secondSecondTextView) + "."
                + text(R.id.firstCentisecondTextView) + text(R.id.secondCentisecondTextView);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog alert() {
        // Returns null if no dialog was shown yet.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String alertMessage() {
        // Runs the looper first, so that a dialog posted by the last action is on screen before it
        // is read.
        runLooper();
        assertTrue(alert().isShowing());
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    private static boolean logged(String tag, String message) {
        // Log lines build up over the whole test, so once a line is logged it stays found;
        // matching is by prefix.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }
}
