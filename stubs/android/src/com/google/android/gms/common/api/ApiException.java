// Stand-in for Google Play services' ApiException, because the Google sign-in service can't run
// here: the failure the sign-in stand-in reports, carrying a status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
