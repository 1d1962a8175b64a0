/*
 * Checks GameHelper's score keeping: saveScore replaces lastScore each time but raises bestScore
 * only, so 4000, 9000 and 2500 leave 9000, and init on a new activity reloads both saved scores.
 */
package com.melmerex.holdthebutton.utils;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {

    @Test
    public void theBestScoreStaysTheHighestAndBothScoresSurviveARestart() {
        GameHelper games = GameHelper.getInstance();
        games.init(Robolectric.buildActivity(Activity.class).create().get());
        games.saveScore(4000);
        games.saveScore(9000);
        games.saveScore(2500);
        assertEquals(2500, games.lastScore);
        assertEquals(9000, games.bestScore);

        // Zeroing the fields first proves that init reads the saved values back rather than
        // keeping the old ones.
        games.lastScore = 0;
        games.bestScore = 0;
        games.init(Robolectric.buildActivity(Activity.class).create().get());
        assertEquals(2500, games.lastScore);
        assertEquals(9000, games.bestScore);
    }
}
