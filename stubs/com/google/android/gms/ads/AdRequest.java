// Stand-in for the Google Mobile Ads SDK's ad request: no ad network can be reached here.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
