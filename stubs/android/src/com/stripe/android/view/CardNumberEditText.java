// Stand-in for Stripe's CardNumberEditText, because the Stripe payment service (and its SDK) can't
// run here: a plain edit text that tells whether its text is a card number (spaces ignored, only
// digits, 13 to 19 of them, passing the Luhn check).
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CardNumberEditText extends AppCompatEditText {
    public CardNumberEditText(Context context) {
        super(context);
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCardNumberValid() {
        CharSequence text = getText();
        String number = text == null ? "" : text.toString().replace(" ", "");
        if (number.length() < 13 || number.length() > 19) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(number.length() - 1 - i);
            if (c < '0' || c > '9') return false;
            int digit = c - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
