// Stand-in for Stripe's ConfirmSetupIntentParams, because the Stripe payment service can't run
// here: the payment method to attach and the client secret of the SetupIntent to confirm.
package com.stripe.android.model;

public final class ConfirmSetupIntentParams {
    private final PaymentMethodCreateParams paymentMethodCreateParams;
    private final String clientSecret;

    private ConfirmSetupIntentParams(PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        this.paymentMethodCreateParams = paymentMethodCreateParams;
        this.clientSecret = clientSecret;
    }

    public static ConfirmSetupIntentParams create(PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        return new ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret);
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
