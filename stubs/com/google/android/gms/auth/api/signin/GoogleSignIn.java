// Stand-in for Google Sign-In: the real client needs the Google Play services app, which no machine here has.
// The last signed-in account is kept in the app's preferences; nobody is signed in at first.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleSignIn {

    static final String ACCOUNT_NAME = "accountName";

    static SharedPreferences getStorage(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String accountName = getStorage(context).getString(ACCOUNT_NAME, null);
        return accountName == null ? null : new GoogleSignInAccount(accountName);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }
}
