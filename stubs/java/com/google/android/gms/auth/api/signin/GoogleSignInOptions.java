// Stand-in written for this project: Google sign-in (play-services-auth is not served by any
// registry), with only the members the app calls. It signs in the account that the system
// property stub.signin.account names; with none set, the sign-in is cancelled.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

/** What a sign-in asks for: scopes, the e-mail address, a server auth code for a client id. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new ArrayList<Scope>(), false, null);

    /**
     * The scopes and the e-mail request are only stored: GoogleSignInActivity reads just the
     * client id, while Google's sign-in asks the user to consent to the scopes requested.
     */
    final List<Scope> mScopes;
    final boolean mRequestEmail;
    final String mServerClientId;

    private GoogleSignInOptions(List<Scope> scopes, boolean requestEmail, String serverClientId) {
        mScopes = scopes;
        mRequestEmail = requestEmail;
        mServerClientId = serverClientId;
    }

    public static final class Builder {
        private final List<Scope> mScopes;
        private boolean mRequestEmail;
        private String mServerClientId;

        public Builder(GoogleSignInOptions options) {
            mScopes = new ArrayList<>(options.mScopes);
            mRequestEmail = options.mRequestEmail;
            mServerClientId = options.mServerClientId;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            mScopes.add(scope);
            for (Scope s : scopes) mScopes.add(s);
            return this;
        }

        public Builder requestEmail() {
            mRequestEmail = true;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            mServerClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(mScopes, mRequestEmail, mServerClientId);
        }
    }
}
