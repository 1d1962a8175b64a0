/*
 * Connects MainActivity's view fields to the views in its layout, and later disconnects them. A
 * binder is created with the activity. It looks up each view by resource id under a root view and
 * stores it directly in the matching field of the activity, so those fields cannot be private. The
 * binder keeps the activity as its target until unbind runs. unbind then clears every bound field
 * and the target, so each binder can be unbound once.
 */
package com.melmerex.holdthebutton.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmerex.holdthebutton.R;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private MainActivity target;

  /**
   * Binds against the window's decor view, so every listed id is searched across the activity's
   * whole view hierarchy. The content view must already be set when this runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source and casts the view to the field's type.
   * Utils.findRequiredViewAsType fails with an exception naming the field if an id is absent or
   * its view has another type. A layout change that drops or retypes one of these views therefore
   * fails here, at bind time, rather than at first use.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field descriptions only appear in that error message. Keep them matching the
    // field names when renaming.
    target.mainButton = Utils.findRequiredViewAsType(source, R.id.mainButton, "field 'mainButton'", ImageButton.class);
    target.firstHourTextView = Utils.findRequiredViewAsType(source, R.id.firstHourTextView, "field 'firstHourTextView'", TextView.class);
    target.secondHourTextView = Utils.findRequiredViewAsType(source, R.id.secondHourTextView, "field 'secondHourTextView'", TextView.class);
    target.firstColonTextView = Utils.findRequiredViewAsType(source, R.id.firstColonTextView, "field 'firstColonTextView'", TextView.class);
    target.firstMinuteTextView = Utils.findRequiredViewAsType(source, R.id.firstMinuteTextView, "field 'firstMinuteTextView'", TextView.class);
    target.secondMinuteTextView = Utils.findRequiredViewAsType(source, R.id.secondMinuteTextView, "field 'secondMinuteTextView'", TextView.class);
    target.secondColonTextView = Utils.findRequiredViewAsType(source, R.id.secondColonTextView, "field 'secondColonTextView'", TextView.class);
    target.firstSecondTextView = Utils.findRequiredViewAsType(source, R.id.firstSecondTextView, "field 'firstSecondTextView'", TextView.class);
    target.secondSecondTextView = Utils.findRequiredViewAsType(source, R.id.secondSecondTextView, "field 'secondSecondTextView'", TextView.class);
    // The clock is built from one text view per digit plus separators: two digits each for hours,
    // minutes, seconds and centiseconds, with two colons and a dot between them.
    target.dotTextView = Utils.findRequiredViewAsType(source, R.id.dotTextView, "field 'dotTextView'", TextView.class);
    target.firstCentisecondTextView = Utils.findRequiredViewAsType(source, R.id.firstCentisecondTextView, "field 'firstCentisecondTextView'", TextView.class);
    target.secondCentisecondTextView = Utils.findRequiredViewAsType(source, R.id.secondCentisecondTextView, "field 'secondCentisecondTextView'", TextView.class);
    target.rankingButton = Utils.findRequiredViewAsType(source, R.id.rankingButton, "field 'rankingButton'", Button.class);
    target.mainButtonLayout = Utils.findRequiredViewAsType(source, R.id.mainButtonLayout, "field 'mainButtonLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.bestScoreTextView = Utils.findRequiredViewAsType(source, R.id.bestScoreTextView, "field 'bestScoreTextView'", TextView.class);
    target.lastScoreTextView = Utils.findRequiredViewAsType(source, R.id.lastScoreTextView, "field 'lastScoreTextView'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.gameOverView = Utils.findRequiredViewAsType(source, R.id.game_over_view, "field 'gameOverView'", ViewGroup.class);
    target.gameOverLastText = Utils.findRequiredViewAsType(source, R.id.game_over_last_text, "field 'gameOverLastText'", TextView.class);
    target.gameOverBestText = Utils.findRequiredViewAsType(source, R.id.game_over_best_text, "field 'gameOverBestText'", TextView.class);
    target.gameOverOkButton = Utils.findRequiredViewAsType(source, R.id.game_over_ok_button, "field 'gameOverOkButton'", Button.class);
    target.gameOverTitle = Utils.findRequiredViewAsType(source, R.id.game_over_title, "field 'gameOverTitle'", TextView.class);
    target.privacyPolicyText = Utils.findRequiredViewAsType(source, R.id.privacy_policy_text, "field 'privacyPolicyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binder drops its reference even while the
    // activity lives on. Afterwards all of the activity's bound view fields are null.
    this.target = null;

    target.mainButton = null;
    target.firstHourTextView = null;
    target.secondHourTextView = null;
    target.firstColonTextView = null;
    target.firstMinuteTextView = null;
    target.secondMinuteTextView = null;
    target.secondColonTextView = null;
    target.firstSecondTextView = null;
    target.secondSecondTextView = null;
    target.dotTextView = null;
    target.firstCentisecondTextView = null;
    target.secondCentisecondTextView = null;
    target.rankingButton = null;
    target.mainButtonLayout = null;
    target.mainLayout = null;
    target.bestScoreTextView = null;
    target.lastScoreTextView = null;
    target.adView = null;
    target.gameOverView = null;
    target.gameOverLastText = null;
    target.gameOverBestText = null;
    target.gameOverOkButton = null;
    target.gameOverTitle = null;
    target.privacyPolicyText = null;
  }
}
