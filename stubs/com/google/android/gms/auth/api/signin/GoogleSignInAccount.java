// Stand-in for a Google Sign-In account: the real client needs the Google Play services app, which no machine here has.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String accountName;

    GoogleSignInAccount(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public String toString() {
        return accountName;
    }
}
