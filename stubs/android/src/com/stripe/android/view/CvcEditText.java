// Stand-in for Stripe's CvcEditText, because the Stripe payment service (and its SDK) can't run
// here: a plain edit text for the card's security code.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CvcEditText extends AppCompatEditText {
    public CvcEditText(Context context) {
        super(context);
    }

    public CvcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
