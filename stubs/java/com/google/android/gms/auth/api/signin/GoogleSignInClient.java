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

/** Starts a sign-in, and signs out or revokes the account that is signed in. */
public class GoogleSignInClient {
    /** Google's status code for a call that needs a signed-in account. */
    private static final int SIGN_IN_REQUIRED = 4;
    private final Context mContext;
    private final GoogleSignInOptions mOptions;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        mContext = context;
        mOptions = options;
    }

    /** Opens GoogleSignInActivity, whose result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(mContext, GoogleSignInActivity.class)
                .putExtra(GoogleSignInActivity.EXTRA_CLIENT_ID, mOptions.mServerClientId);
    }

    public Task<Void> signOut() {
        GoogleSignIn.sAccount = null;
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        if (GoogleSignIn.sAccount == null) return Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED)));
        GoogleSignIn.sAccount = null;
        return Tasks.forResult(null);
    }
}
