// Stand-in for Google sign-in's GoogleSignIn, because the Google sign-in service can't run here:
// makes the client, and reads the account from the extras of the sign-in result Intent (put there
// by a test or launcher under the EXTRA_* keys, the photo as a Uri or a String); a result without
// an ID token or email fails with an ApiException.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_GIVEN_NAME = "givenName";
    public static final String EXTRA_FAMILY_NAME = "familyName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";
    /** GoogleSignInStatusCodes.SIGN_IN_FAILED of the real service. */
    public static final int SIGN_IN_FAILED = 12500;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        if (options == null) throw new NullPointerException("options");
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null || (!extras.containsKey(EXTRA_ID_TOKEN) && !extras.containsKey(EXTRA_EMAIL))) {
            source.setException(new ApiException(SIGN_IN_FAILED));
        } else {
            Object photo = extras.get(EXTRA_PHOTO_URL);
            source.setResult(new GoogleSignInAccount(
                    extras.getString(EXTRA_ID_TOKEN),
                    extras.getString(EXTRA_EMAIL),
                    extras.getString(EXTRA_GIVEN_NAME),
                    extras.getString(EXTRA_FAMILY_NAME),
                    photo instanceof Uri ? (Uri) photo : photo == null ? null : Uri.parse(photo.toString())));
        }
        return source.getTask();
    }
}
