// Stand-in for Stripe's Stripe client, because the Stripe payment service can't run here: a setup
// confirmation is answered through the fragment's onActivityResult, a payment confirmation through
// the activity's (both posted on the main looper), with an Intent recording the request's client
// secret. The answer is a SetupIntent or PaymentIntent with status outcome, RequiresPaymentMethod
// (not set up, not paid) unless test code sets it; a Succeeded setup answer carries a made-up
// payment method id, a payment answer the one it was confirmed with.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public final class Stripe {
    public static final int SETUP_REQUEST_CODE = 50001;
    public static final int PAYMENT_REQUEST_CODE = 50002;
    public static final String EXTRA_CLIENT_SECRET = "stand_in.stripe.client_secret";
    public static final String EXTRA_PAYMENT_METHOD_ID = "stand_in.stripe.payment_method_id";

    /** The status every setup and payment confirmation ends with; only test code may change it. */
    public static volatile StripeIntent.Status outcome = StripeIntent.Status.RequiresPaymentMethod;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Stripe(Context context, String publishableKey) {
        if (publishableKey == null || publishableKey.trim().isEmpty() || publishableKey.startsWith("sk_")) {
            throw new IllegalArgumentException("Invalid Publishable Key");
        }
    }

    public void confirmSetupIntent(Fragment fragment, ConfirmSetupIntentParams params, String stripeAccountId) {
        Intent data = new Intent().putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret());
        mainHandler.post(() -> {
            if (fragment.isAdded()) fragment.onActivityResult(SETUP_REQUEST_CODE, Activity.RESULT_OK, data);
        });
    }

    public boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<SetupIntentResult> callback) {
        if (requestCode != SETUP_REQUEST_CODE || data == null) return false;
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        if (clientSecret == null) {
            callback.onError(new IllegalArgumentException("no client secret in the setup result"));
            return true;
        }
        StripeIntent.Status status = outcome;
        String paymentMethodId = status == StripeIntent.Status.Succeeded ? "pm_standin_" + UUID.randomUUID() : null;
        callback.onSuccess(new SetupIntentResult(new SetupIntent(clientSecret, status, paymentMethodId)));
        return true;
    }

    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        Intent data = new Intent()
                .putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret())
                .putExtra(EXTRA_PAYMENT_METHOD_ID, params.getPaymentMethodId());
        mainHandler.post(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                deliverResult(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data);
            }
        });
    }

    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false;
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        if (clientSecret == null) {
            callback.onError(new IllegalArgumentException("no client secret in the payment result"));
            return true;
        }
        String paymentMethodId = data.getStringExtra(EXTRA_PAYMENT_METHOD_ID);
        callback.onSuccess(new PaymentIntentResult(new PaymentIntent(clientSecret, outcome, paymentMethodId)));
        return true;
    }

    /** Activity.onActivityResult is protected, so it is called (as overridden) through reflection. */
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't deliver the payment result", e);
        }
    }
}
