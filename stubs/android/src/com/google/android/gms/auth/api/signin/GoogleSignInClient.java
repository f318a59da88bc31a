// Stand-in for Google sign-in's GoogleSignInClient, because the Google sign-in service can't run
// here: its sign-in Intent carries an action of this stand-in and the requested options; whatever
// answers that Intent (a test or launcher) puts the account extras of GoogleSignIn into the result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "stand_in.google.signin.SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_REQUEST_PROFILE = "requestProfile";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(EXTRA_REQUEST_EMAIL, options.email)
                .putExtra(EXTRA_REQUEST_PROFILE, options.profile);
    }
}
