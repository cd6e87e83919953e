// Stand-in written for this project: Google sign-in (play-services-auth is not served by any
// registry), with only the members the app calls. It signs in the account that the system
// property stub.signin.account names; with none set, the sign-in is cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Entry point: a client for the given options, and the account a finished sign-in returned. */
public final class GoogleSignIn {
    /** Google's status code for a sign-in the user cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;
    /** The account signed in last, until a sign-out or revoke. */
    static GoogleSignInAccount sAccount;

    private GoogleSignIn() { }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String account = data == null ? null : data.getStringExtra(GoogleSignInActivity.EXTRA_ACCOUNT);
        if (account == null) return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        sAccount = new GoogleSignInAccount(data.getStringExtra(GoogleSignInActivity.EXTRA_AUTH_CODE));
        return Tasks.forResult(sAccount);
    }
}
