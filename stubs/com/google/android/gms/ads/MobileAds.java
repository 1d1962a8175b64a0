// Stand-in for the Google Mobile Ads SDK: no ad network can be reached here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "Initialized for " + applicationCode);
    }
}
