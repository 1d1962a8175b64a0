// Stand-in for Google Sign-In: the real client needs the Google Play services app, which no machine here has.
// The sign-in screen returns the account name in its result Intent (AccountManager.KEY_ACCOUNT_NAME), or the
// reason it failed (AccountManager.KEY_ERROR_MESSAGE).
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.ActivityThread;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String accountName = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (accountName == null) {
            String message = data == null ? null : data.getStringExtra(AccountManager.KEY_ERROR_MESSAGE);
            // Every failure reports SIGN_IN_REQUIRED, whatever the cause.
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.SIGN_IN_REQUIRED, message));
        }
        GoogleSignIn.getStorage(ActivityThread.currentApplication()).edit()
                .putString(GoogleSignIn.ACCOUNT_NAME, accountName)
                .commit();
        return new GoogleSignInResult(new GoogleSignInAccount(accountName), Status.RESULT_SUCCESS);
    }
}
