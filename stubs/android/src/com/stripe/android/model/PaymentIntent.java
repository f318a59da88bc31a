// Stand-in for Stripe's PaymentIntent, because the Stripe payment service can't run here: the
// status, payment method id and client secret the stand-in Stripe answers a payment with.
package com.stripe.android.model;

public final class PaymentIntent implements StripeIntent {
    private final String clientSecret;
    private final Status status;
    private final String paymentMethodId;

    public PaymentIntent(String clientSecret, Status status, String paymentMethodId) {
        this.clientSecret = clientSecret;
        this.status = status;
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    @Override
    public String getClientSecret() {
        return clientSecret;
    }
}
