// Stand-in for Stripe's PaymentMethod, because the Stripe payment service can't run here: only its
// (empty) BillingDetails, which the app sends with a card.
package com.stripe.android.model;

public final class PaymentMethod {
    private PaymentMethod() {}

    public static final class BillingDetails {
        private BillingDetails() {}

        public static final class Builder {
            public BillingDetails build() {
                return new BillingDetails();
            }
        }
    }
}
