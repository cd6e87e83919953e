// Stand-in written for this project: Google sign-in (play-services-auth is not served by any
// registry), with only the members the app calls. It signs in the account that the system
// property stub.signin.account names; with none set, the sign-in is cancelled.
package com.google.android.gms.auth.api.signin;

/** A signed-in account, with the server auth code that the sign-in asked for (else null). */
public class GoogleSignInAccount {
    private final String mServerAuthCode;

    GoogleSignInAccount(String serverAuthCode) {
        mServerAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() { return mServerAuthCode; }
}
