/*
 * Host side of the app under Robolectric: Android's date patterns for a JVM. Android's
 * java.text.SimpleDateFormat takes the stand-alone letters 'c' (day of the week) and 'L' (month)
 * that Android's best patterns hold for some languages (Russian: "ccc, d MMM"); the JVM's rejects
 * them. This shadow hands such patterns on with the JVM's letters for the same fields ('E', 'M'),
 * so that a date picker in those languages opens here as on a device.
 */
package stubs.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.text.format.DateFormat;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(DateFormat.class)
public class DatePatternsShadow {
    @Implementation
    protected static String getBestDateTimePattern(Locale locale, String skeleton) {
        return reflector(DateFormatReflector.class).getBestDateTimePattern(locale, skeleton).replace('c', 'E').replace('L', 'M');
    }

    @ForType(DateFormat.class)
    interface DateFormatReflector {
        @Static
        @Direct
        String getBestDateTimePattern(Locale locale, String skeleton);
    }
}
