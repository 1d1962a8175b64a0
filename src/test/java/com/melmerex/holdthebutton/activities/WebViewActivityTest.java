/*
 * Checks the privacy policy link: a click on MainActivity's link starts WebViewActivity, which,
 * built from the same Intent, loads the policy page into its WebView and finishes when its back
 * button is clicked.
 */
package com.melmerex.holdthebutton.activities;

import android.content.Intent;

import com.melmerex.holdthebutton.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void thePrivacyPolicyLinkOpensThePageAndItsBackButtonClosesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.privacy_policy_text).performClick();
        // Robolectric only records the started Intent, so the test builds WebViewActivity itself
        // from that Intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://app-site.example/holdthebutton/privacy_policy.html", shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.back_button).performClick();
        assertTrue(page.isFinishing());
    }
}
