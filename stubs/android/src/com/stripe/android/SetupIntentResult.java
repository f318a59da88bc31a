// Stand-in for Stripe's SetupIntentResult, because the Stripe payment service can't run here: the
// SetupIntent a confirmation ended with.
package com.stripe.android;

import com.stripe.android.model.SetupIntent;

public final class SetupIntentResult {
    private final SetupIntent intent;

    SetupIntentResult(SetupIntent intent) {
        this.intent = intent;
    }

    public SetupIntent getIntent() {
        return intent;
    }
}
