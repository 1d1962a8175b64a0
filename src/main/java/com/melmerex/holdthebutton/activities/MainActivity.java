/*
 * Runs the whole hold-the-button game on one screen: a press on the main button starts a
 * countdown, the end of the countdown starts a timer, and lifting the finger ends the round with
 * the held time as the score. The touch listener drives a two-value state in gameState, while two
 * Handler/Runnable pairs on the main thread run the countdown ticks and the 50 ms timer refresh.
 * When a round ends, the score goes to GameHelper. The local labels and the game-over panel are
 * then refreshed from GameHelper's lastScore and bestScore, and the score is submitted to a Play
 * Games leaderboard if an account is signed in. Crashlytics setup, banner and interstitial ads,
 * and a silent Play Games sign-in on every resume complete the screen.
 */
package com.melmerex.holdthebutton.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmerex.holdthebutton.BuildConfig;
import com.melmerex.holdthebutton.R;
import com.melmerex.holdthebutton.utils.AnalyticsHelper;
import com.melmerex.holdthebutton.utils.AnimationHelper;
import com.melmerex.holdthebutton.utils.Consts;
import com.melmerex.holdthebutton.utils.GameHelper;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private static final String LOG_TAG = MainActivity.class.getSimpleName();

    /**
     * Holds GAME_STATE_NOT_STARTED or GAME_STATE_STARTED only; the countdown still counts as not
     * started, which is why a release during the countdown cancels it instead of ending a game.
     */
    private Integer gameState = Consts.GAME_STATE_NOT_STARTED;
    private Date startDate;
    /**
     * Rewritten on every timer tick, so score (releaseDate minus startDate, in milliseconds) is
     * the elapsed time as of the latest tick, and that value is what endGame saves.
     */
    private Date releaseDate;
    private long score;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private Handler countDownHandler;
    private Runnable countDownRunnable;
    /**
     * Handed to AnimationHelper on every random animation and never cleared here, so its contents
     * carry over from one round to the next.
     */
    private List<Integer> animations = new ArrayList<>();
    /**
     * Fed back into AnimationHelper.startRandomAnimation and replaced with its return value each
     * time an animation starts.
     */
    private AnimationHelper.AnimationType lastAnimation = AnimationHelper.AnimationType.ANIMATION_HI_SIDE;
    private Date lastAnimationDate;
    private InterstitialAd interstitialAd;

    /**
     * Request codes that tell results apart in onActivityResult; only RC_SIGN_IN is acted on
     * there.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_LEADERBOARD_UI = 9002;

    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    @BindView(R.id.firstHourTextView)
    TextView firstHourTextView;

    @BindView(R.id.secondHourTextView)
    TextView secondHourTextView;

    @BindView(R.id.firstMinuteTextView)
    TextView firstMinuteTextView;

    @BindView(R.id.secondMinuteTextView)
    TextView secondMinuteTextView;

    @BindView(R.id.firstSecondTextView)
    TextView firstSecondTextView;

    @BindView(R.id.secondSecondTextView)
    TextView secondSecondTextView;

    @BindView(R.id.firstCentisecondTextView)
    TextView firstCentisecondTextView;

    @BindView(R.id.secondCentisecondTextView)
    TextView secondCentisecondTextView;

    @BindView(R.id.firstColonTextView)
    TextView firstColonTextView;

    @BindView(R.id.secondColonTextView)
    TextView secondColonTextView;

    @BindView(R.id.dotTextView)
    TextView dotTextView;

    @BindView(R.id.mainButtonLayout)
    RelativeLayout mainButtonLayout;

    @BindView(R.id.mainButton)
    ImageButton mainButton;

    @BindView(R.id.rankingButton)
    Button rankingButton;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.lastScoreTextView)
    TextView lastScoreTextView;

    @BindView(R.id.bestScoreTextView)
    TextView bestScoreTextView;

    @BindView(R.id.privacy_policy_text)
    TextView privacyPolicyText;

    @BindView(R.id.game_over_view)
    ViewGroup gameOverView;

    @BindView(R.id.game_over_title)
    TextView gameOverTitle;

    @BindView(R.id.game_over_last_text)
    TextView gameOverLastText;

    @BindView(R.id.game_over_best_text)
    TextView gameOverBestText;

    @BindView(R.id.game_over_ok_button)
    Button gameOverOkButton;

    private View.OnTouchListener mainButtonListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A press starts a countdown only from the idle state; a press while a game is running
            // is ignored.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (gameState == Consts.GAME_STATE_NOT_STARTED) {
                    startCountDown();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (gameState == Consts.GAME_STATE_NOT_STARTED) {
                    cancelCountDown();
                } else if (gameState == Consts.GAME_STATE_STARTED) {
                    endGame();
                }
            }
            // Returning false leaves the event unconsumed, so the ImageButton's own touch
            // handling, such as its pressed state, still runs.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize Crashlytics.
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_main);
        // Binding must follow setContentView and come before any bound view is used by the calls
        // below.
        ButterKnife.bind(this);

        // Configure de typefaces.
        configTypeface();

        // Reset the timer.
        resetTimer();

        // Scale the timer textViews.
        float textWidth = firstHourTextView.getPaint().measureText(Consts.ZERO_STRING);
        // Each digit view gets at least the measured width of the zero string, so digits of
        // different widths don't make the clock shift; this is measured after configTypeface, so
        // the custom font's width is used.
        firstHourTextView.setMinWidth((int)textWidth);
        secondHourTextView.setMinWidth((int)textWidth);
        firstMinuteTextView.setMinWidth((int)textWidth);
        secondMinuteTextView.setMinWidth((int)textWidth);
        firstSecondTextView.setMinWidth((int)textWidth);
        secondSecondTextView.setMinWidth((int)textWidth);
        firstCentisecondTextView.setMinWidth((int)textWidth);
        secondCentisecondTextView.setMinWidth((int)textWidth);

        // Assign the button listener.
        mainButton.setOnTouchListener(mainButtonListener);

        // Update scores.
        GameHelper.getInstance().init(this);
        // GameHelper must be initialised first, because updateScores reads its lastScore and
        // bestScore.
        updateScores();

        // Configure Ads.
        configureAds();

        // Assign ranking button listener.
        rankingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRanking();
            }
        });

        // Setup privacy policy text as link.
        SpannableString str = new SpannableString(getString(R.string.main_view_privacy_policy));
        // Underlines the whole text so it looks like a link; the click listener below opens the
        // page.
        str.setSpan(new UnderlineSpan(), 0, str.length(), 0);
        privacyPolicyText.setText(str);

        // Assign the privacy policy listener.
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicy();
            }
        });
    }

    @Override
    protected void onResume() {
        // Silent sign-in runs on every resume, so a failed attempt shows the sign-in alert each
        // time the screen comes back to the front.
        super.onResume();

        // Login the user to Google Play Services.
        signInSilently();
    }

    @Override
    protected void onDestroy() {
        // Stop the current countdown and timer if they are running.
        cancelCountDown();
        // Removing pending callbacks stops the runnables from touching views of a destroyed
        // activity; timerHandler is set whenever timerRunnable is, because startGame assigns both.
        if (timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }

        super.onDestroy();
    }

    /**
     * Initialises the ads SDK and loads the banner at once; the interstitial only gets its unit id
     * here and is loaded later by loadInterstitialAd.
     */
    private void configureAds() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, BuildConfig.FIREBASE_ADS_APP_ID);

        // Load the main banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Configure interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(BuildConfig.GAME_OVER_INTERSTITIAL_ID);
    }

    private void startCountDown() {
        // Reset the timer
        resetTimer();

        // Stop the current countdown if its executing.
        if (countDownRunnable != null) {
            // Drops any earlier countdown chain so that two chains never tick at the same time.
            countDownHandler.removeCallbacks(countDownRunnable);
        }

        // Create the handler used to start the timer.
        countDownHandler = new Handler();

        // Define the runnable to show the count down.
        countDownRunnable = new Runnable() {

            // Each new runnable starts from COUNT_DOWN_INTERVAL, so every startCountDown call
            // restarts the count; with an interval of 3, the ticks show 3, 2 and 1, and the fourth
            // tick shows the end text and starts the game.
            private int countDown = Consts.COUNT_DOWN_INTERVAL;

            @Override
            public void run() {
                // Create the textView to show the count.
                final TextView countDownTextView = new TextView(MainActivity.this);
                // Each tick builds a fresh centred TextView, adds it to mainLayout and removes it
                // again when its animation ends or is cancelled, so the count views don't pile up.
                countDownTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                countDownTextView.setTextColor(ContextCompat.getColor(MainActivity.this, android.R.color.black));
                countDownTextView.setTextSize(100);
                countDownTextView.setTypeface(Typeface.createFromAsset(getAssets(), Consts.FONT_AMATIC_BOLD));

                // Configure the layout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                countDownTextView.setLayoutParams(params);

                // Create the animation listener.
                Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mainLayout.removeView(countDownTextView);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        mainLayout.removeView(countDownTextView);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                };

                // Add new animators.
                if (countDown != 0) {
                    // The next tick is posted one animation duration later, so each number
                    // animates for the whole gap between ticks; on the zero tick nothing is
                    // rescheduled and startGame runs while the end text is still animating.
                    countDownTextView.setText(String.valueOf(countDown));
                    countDown--;
                    countDownHandler.postDelayed(this, Consts.COUNT_DOWN_ANIMATION_DURATION);
                } else {
                    countDownTextView.setText(getString(R.string.main_view_count_down_end));
                    startGame();
                }

                // Scale on both axes goes from 0.5 to 10 while alpha fades from 1 to 0.1, all over
                // the same duration, so the number appears to fly towards the viewer and fade out.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(countDownTextView, "scaleX", 0.5f, 10f);
                scaleX.setRepeatCount(0);
                scaleX.setDuration(Consts.COUNT_DOWN_ANIMATION_DURATION);

                ObjectAnimator scaleY = ObjectAnimator.ofFloat(countDownTextView, "scaleY", 0.5f, 10f);
                scaleY.setRepeatCount(0);
                scaleY.setDuration(Consts.COUNT_DOWN_ANIMATION_DURATION);

                ObjectAnimator alpha = ObjectAnimator.ofFloat(countDownTextView, "alpha", 1f, 0.1f);
                alpha.setRepeatCount(0);
                alpha.setDuration(Consts.COUNT_DOWN_ANIMATION_DURATION);

                // Create the animator set and start the animation.
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        scaleX,
                        scaleY,
                        alpha
                );
                set.addListener(animatorListener);
                set.start();

                // Adding the view in the same tick as set.start() means the first frame it draws
                // already uses the animated values.
                mainLayout.addView(countDownTextView);
            }
        };

        // Start the countdown.
        countDownHandler.post(countDownRunnable);
    }

    /**
     * Switches the state to started before the first tick, so a lift from now on ends the game
     * instead of cancelling a countdown.
     */
    private void startGame() {
        // Track the start game.
        AnalyticsHelper.trackStartGame(this);

        // Update the game state.
        gameState = Consts.GAME_STATE_STARTED;

        // Save the start date.
        startDate = new Date();
        // Resetting this at the start makes the first random animation wait a full
        // ANIMATION_INTERVAL_MILLIS.
        lastAnimationDate = new Date();

        // Create the handler used to start the timer.
        timerHandler = new Handler();

        // Define the runnable used to update the timer.
        timerRunnable = new Runnable() {
            // The elapsed time comes from wall-clock Date differences rather than a count of
            // ticks, so a late tick does not make the score drift. The first run is called
            // directly, so the clock updates at once, and then it posts itself again every 50 ms
            // until endGame removes it.
            @Override
            public void run() {
                // Save the release date.
                releaseDate = new Date();

                // Calculate the score.
                score = releaseDate.getTime() - startDate.getTime();

                // Fires a random animation once at least ANIMATION_INTERVAL_MILLIS have passed
                // since the last one, then measures the next interval from this tick's time.
                if (releaseDate.getTime() - lastAnimationDate.getTime() >= AnimationHelper.ANIMATION_INTERVAL_MILLIS) {
                    showRandomAnimation();
                    lastAnimationDate = releaseDate;
                }

                // Update the timer views
                String formattedTime = formatMillisecondsTime(score);
                // Indices into the "HH:MM:SS.CC" string: 0 and 1 are hours, 3 and 4 minutes, 6 and
                // 7 seconds, and 9 and 10 centiseconds, skipping the separators at 2, 5 and 8;
                // this holds while the hours fit in two digits.
                firstHourTextView.setText(String.valueOf(formattedTime.charAt(0)));
                secondHourTextView.setText(String.valueOf(formattedTime.charAt(1)));
                firstMinuteTextView.setText(String.valueOf(formattedTime.charAt(3)));
                secondMinuteTextView.setText(String.valueOf(formattedTime.charAt(4)));
                firstSecondTextView.setText(String.valueOf(formattedTime.charAt(6)));
                secondSecondTextView.setText(String.valueOf(formattedTime.charAt(7)));
                firstCentisecondTextView.setText(String.valueOf(formattedTime.charAt(9)));
                secondCentisecondTextView.setText(String.valueOf(formattedTime.charAt(10)));

                // Update the timer.
                timerHandler.postDelayed(timerRunnable, 50);
            }
        };

        // Start the timer.
        timerRunnable.run();
    }

    /**
     * The order matters: the timer stops first so the score is fixed, the score is saved before
     * the labels and the panel read GameHelper, and the state goes back to idle last.
     */
    private void endGame() {
        // Track the end game.
        AnalyticsHelper.trackEndGame(this, score);

        // Stop the current timer.
        if (timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }

        // Save the score and reload the local scores.
        GameHelper.getInstance().saveScore(score);
        updateScores();

        // Save the score in leaderboard if is signed in.
        if (isSignedIn()) {
            // Submits the same millisecond score that was saved locally to the leaderboard whose
            // id is in the string resource, using the cached signed-in account.
            Games.getLeaderboardsClient(MainActivity.this, GoogleSignIn.getLastSignedInAccount(MainActivity.this)).submitScore(
                    getString(R.string.leaderboard_best_scores_id),
                    score
            );
        }

        // Show the game over window.
        showGameOver();

        // Update the game state.
        gameState = Consts.GAME_STATE_NOT_STARTED;
    }

    /**
     * Only pending ticks are removed; a number that is already animating finishes and removes its
     * own view, and the timer and gameState are left as they are.
     */
    private void cancelCountDown() {
        // Stop the current countdown if its running.
        if (countDownRunnable != null) {
            countDownHandler.removeCallbacks(countDownRunnable);
        }
    }

    private void updateScores() {
        // Update the lastScore label.
        String formattedLastScore = formatMillisecondsTime(GameHelper.getInstance().lastScore);
        // The resource string carries a {score} placeholder that is swapped for the formatted
        // time.
        lastScoreTextView.setText(getResources().getString(R.string.main_view_last_score).replace("{score}", formattedLastScore));

        // Update the bestScore label.
        String formattedBestScore = formatMillisecondsTime(GameHelper.getInstance().bestScore);
        bestScoreTextView.setText(getResources().getString(R.string.main_view_best_score).replace("{score}", formattedBestScore));
    }

    /**
     * Peels off hours, then minutes, then seconds, and leaves centiseconds; if the constants are
     * 3,600,000, 60,000 and 1,000, then 3,723,450 ms gives 1 h, a remainder of 123,450 giving 2
     * min, then 3,450 giving 3 s and 450 ms, which formats as "01:02:03.45".
     */
    private String formatMillisecondsTime(long timeInMilliseconds) {
        long hours = (long)Math.floor(timeInMilliseconds / Consts.MILLISECONDS_IN_AN_HOUR);
        long minutes = (long)Math.floor((timeInMilliseconds - (hours * Consts.MILLISECONDS_IN_AN_HOUR)) / Consts.MILLISECONDS_IN_A_MINUTE);
        long seconds = (long)Math.floor((timeInMilliseconds - (Consts.MILLISECONDS_IN_AN_HOUR * hours) - (Consts.MILLISECONDS_IN_A_MINUTE * minutes)) / Consts.MILLISECONDS_IN_A_SECOND);
        // The remaining milliseconds divided by 10 gives centiseconds, so 450 ms becomes 45 and
        // any single leftover millisecond is dropped.
        long centiseconds = ((long)Math.floor(timeInMilliseconds - (Consts.MILLISECONDS_IN_AN_HOUR * hours) - (Consts.MILLISECONDS_IN_A_MINUTE * minutes) - (Consts.MILLISECONDS_IN_A_SECOND * seconds)) / 10);
        // Each field is padded to two digits; a value of 100 hours or more widens the first field
        // and moves the positions the timer reads.
        return String.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, centiseconds);
    }

    private void configTypeface() {
        // Loads the font asset once and shares it among every view of both the main screen and the
        // game-over panel.
        Typeface font = Typeface.createFromAsset(getAssets(), Consts.FONT_AMATIC_BOLD);

        // Main screen.
        firstHourTextView.setTypeface(font);
        secondHourTextView.setTypeface(font);
        firstColonTextView.setTypeface(font);
        firstMinuteTextView.setTypeface(font);
        secondMinuteTextView.setTypeface(font);
        secondColonTextView.setTypeface(font);
        firstSecondTextView.setTypeface(font);
        secondSecondTextView.setTypeface(font);
        dotTextView.setTypeface(font);
        firstCentisecondTextView.setTypeface(font);
        secondCentisecondTextView.setTypeface(font);
        rankingButton.setTypeface(font);
        lastScoreTextView.setTypeface(font);
        bestScoreTextView.setTypeface(font);

        // Game Over screen.
        gameOverTitle.setTypeface(font);
        gameOverLastText.setTypeface(font);
        gameOverBestText.setTypeface(font);
        gameOverOkButton.setTypeface(font);
    }

    /**
     * Only the eight digit views are reset; the colons and the dot keep their text.
     */
    private void resetTimer() {
        firstHourTextView.setText(Consts.ZERO_STRING);
        secondHourTextView.setText(Consts.ZERO_STRING);
        firstMinuteTextView.setText(Consts.ZERO_STRING);
        secondMinuteTextView.setText(Consts.ZERO_STRING);
        firstSecondTextView.setText(Consts.ZERO_STRING);
        secondSecondTextView.setText(Consts.ZERO_STRING);
        firstCentisecondTextView.setText(Consts.ZERO_STRING);
        secondCentisecondTextView.setText(Consts.ZERO_STRING);
    }

    private void showRandomAnimation() {
        // The previous animation type is passed in so the helper can base its pick on it, and the
        // type it returns is kept for the next call.
        lastAnimation = AnimationHelper.startRandomAnimation(mainLayout, mainButtonLayout, animations, lastAnimation);
    }

    private void showGameOver() {
        // Update labels.
        String formattedLastScore = formatMillisecondsTime(GameHelper.getInstance().lastScore);
        // Reads the scores that GameHelper holds after saveScore, so the panel shows the round
        // that just ended.
        gameOverLastText.setText(getResources().getString(R.string.game_over_last_score).replace("{score}", formattedLastScore));

        String formattedBestScore = formatMillisecondsTime(GameHelper.getInstance().bestScore);
        gameOverBestText.setText(getResources().getString(R.string.game_over_best_score).replace("{score}", formattedBestScore));

        // Update visibility and location.
        gameOverView.setVisibility(View.VISIBLE);
        // Raising the panel's Z to 11 draws it above sibling views that have a lower elevation.
        ViewCompat.setZ(gameOverView, 11f);

        // Set OK button listener.
        gameOverOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE hides the panel and frees its layout space; the listener is set again on
                // every game over.
                gameOverView.setVisibility(View.GONE);
            }
        });

        // Show an interstitial ad if time is higher than 60 seconds.
        if (GameHelper.getInstance().lastScore > Consts.MIN_SCORE_TO_SHOW_INTERSTITIAL) {
            // The comparison is strict, so a score exactly equal to the threshold shows no
            // interstitial.
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        // Request a new ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new request is made each time; the ad is shown from onAdLoaded as soon as the load
        // finishes.
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown only after checking isLoaded; otherwise the event is just
                // logged.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d(LOG_TAG, "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdFailedToLoad(int i) {}

            @Override
            public void onAdLeftApplication() {}
        });
    }

    private void openPrivacyPolicy() {
        // WebViewActivity receives the page address through the URL_PARAM extra.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL_PARAM, "http://app-site.example/holdthebutton/privacy_policy.html");
        startActivity(intent);
    }

    private void openRanking() {
        // Check if the user is already signed in GooglePlay.
        if (isSignedIn()) {
            // Track the open ranking event.
            AnalyticsHelper.trackOpenRanking(this);

            // Open leaderboard ui.
            Games.getLeaderboardsClient(MainActivity.this, GoogleSignIn.getLastSignedInAccount(MainActivity.this))
                    .getLeaderboardIntent(getString(R.string.leaderboard_best_scores_id))
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // The leaderboard screen uses RC_LEADERBOARD_UI, and onActivityResult
                            // takes no action on that code.
                            startActivityForResult(intent, RC_LEADERBOARD_UI);
                        }
                    });
        } else {
            // User needs to be logged in. So call the login.
            showSignInAlert();
        }
    }

    // Check if the user is signed in
    private boolean isSignedIn() {
        // Counts as signed in whenever GoogleSignIn still holds a last signed-in account.
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    // Try to sign in silently to Google Play Games Services
    private void signInSilently() {
        // Uses the same games sign-in options as startSignInIntent, so the silent and interactive
        // paths request the same account access.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN
        );

        signInClient.silentSignIn().addOnCompleteListener(
            this,
            new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        // The account is not kept here; later checks read it again through
                        // GoogleSignIn.getLastSignedInAccount.
                        GoogleSignInAccount signedInAccount = task.getResult();
                    } else {
                        // Ask the user to sign in.
                        showSignInAlert();
                    }
                }
            }
        );
    }

    // Show an alert dialog informing the user that needs to be logged in to open the Ranking screen.
    private void showSignInAlert() {
        // The Cancel button has no listener and simply closes the dialog; only the positive button
        // leads to the interactive sign-in.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this, R.style.DialogTheme);
        alertDialogBuilder
            .setMessage(R.string.sign_in_alert_need_to_message)
            .setNeutralButton(R.string.common_cancel, null)
            .setPositiveButton(
                R.string.sign_in_alert_need_to_ok_button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        startSignInIntent();
                        dialog.dismiss();
                    }
                }
            )
            .show();
    }

    // Start the sign in calling the GooglePlay login app.
    private void startSignInIntent() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN
        );
        Intent intent = signInClient.getSignInIntent();
        // The result comes back to onActivityResult under RC_SIGN_IN.
        startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success nothing more is needed, because the library keeps the account for later
        // isSignedIn checks.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // The signed in account is stored in the result.
                GoogleSignInAccount signedInAccount = result.getSignInAccount();
            } else {
                // If the status has no usable message, a generic error string is shown instead.
                String message = result.getStatus().getStatusMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }

                new AlertDialog.Builder(MainActivity.this, R.style.DialogTheme)
                    .setMessage(message)
                    .setNeutralButton(R.string.common_ok, null)
                    .show();
            }
        }
    }
}
