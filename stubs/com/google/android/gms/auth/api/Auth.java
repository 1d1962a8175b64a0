// Stand-in for Google Sign-In's entry point: the real client needs the Google Play services app, which no machine here has.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
}
