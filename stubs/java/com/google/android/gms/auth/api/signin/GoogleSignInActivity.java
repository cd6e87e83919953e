// Stand-in written for this project: Google sign-in (play-services-auth is not served by any
// registry), with only the members the app calls. It signs in the account that the system
// property stub.signin.account names; with none set, the sign-in is cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The sign-in screen (declared in src/main/AndroidManifest.xml): it answers at once with the
 * configured account, and a server auth code for it when a client id was given, or cancels.
 */
public class GoogleSignInActivity extends Activity {
    static final String EXTRA_CLIENT_ID = "serverClientId";
    static final String EXTRA_ACCOUNT = "account", EXTRA_AUTH_CODE = "serverAuthCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty("stub.signin.account");
        if (account == null || account.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            String clientId = getIntent().getStringExtra(EXTRA_CLIENT_ID);
            Intent result = new Intent().putExtra(EXTRA_ACCOUNT, account);
            // The code is built from the client id and account name, whereas Google's sign-in
            // returns a one-time code issued by its servers for the app's server to exchange.
            if (clientId != null) result.putExtra(EXTRA_AUTH_CODE, "authcode:" + clientId + ":" + account);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
