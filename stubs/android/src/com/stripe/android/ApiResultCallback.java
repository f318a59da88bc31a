// Stand-in for Stripe's ApiResultCallback, because the Stripe payment service can't run here:
// told the result of a (stand-in) Stripe call, or its error.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
