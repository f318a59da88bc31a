// Stand-in for Stripe's ExpiryDateEditText, because the Stripe payment service (and its SDK) can't
// run here: a plain edit text that reads its text as an expiry date MM/YY (the slash may be left
// out), valid for months 1 to 12 from the current month on.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpiryDateEditText extends AppCompatEditText {
    private static final Pattern DATE = Pattern.compile("(\\d{2})/?(\\d{2})");

    public ExpiryDateEditText(Context context) {
        super(context);
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDateValid() {
        return getValidatedDate() != null;
    }

    /** The entered month and four-digit year when the date is valid, else null. */
    public ValidatedDate getValidatedDate() {
        CharSequence text = getText();
        Matcher m = DATE.matcher(text == null ? "" : text.toString().replace(" ", ""));
        if (!m.matches()) return null;
        int month = Integer.parseInt(m.group(1));
        int year = 2000 + Integer.parseInt(m.group(2));
        if (month < 1 || month > 12) return null;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (year < thisYear || (year == thisYear && month < thisMonth)) return null;
        return new ValidatedDate(month, year);
    }

    public static final class ValidatedDate {
        private final int month;
        private final int year;

        ValidatedDate(int month, int year) {
            this.month = month;
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }
    }
}
