// Stand-in for the Google Mobile Ads SDK's banner: no ad network can be reached here, so a load serves a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs; requests no ad.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "Loaded a blank banner");
    }
}
