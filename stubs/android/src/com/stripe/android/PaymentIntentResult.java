// Stand-in for Stripe's PaymentIntentResult, because the Stripe payment service can't run here:
// the PaymentIntent a payment confirmation ended with.
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

public final class PaymentIntentResult {
    private final PaymentIntent intent;

    PaymentIntentResult(PaymentIntent intent) {
        this.intent = intent;
    }

    public PaymentIntent getIntent() {
        return intent;
    }
}
