// Stand-in for Stripe's StripeIntent, because the Stripe payment service can't run here: what a
// payment or setup intent tells (its status, payment method id, client secret).
package com.stripe.android.model;

public interface StripeIntent {
    Status getStatus();

    String getPaymentMethodId();

    String getClientSecret();

    enum Status {
        Succeeded, RequiresPaymentMethod, RequiresConfirmation, RequiresAction, Processing, Canceled
    }
}
