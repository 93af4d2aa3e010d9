package dates;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

/** Android's date helpers, as the news files name them. */
public class TimeFormatting {
    protected TimeFormatting() {
    }

    public static boolean isToday(long timeMillis) {
        return DateUtils.isToday(timeMillis);
    }

    public static CharSequence format(String pattern, long timeMillis) {
        return DateFormat.format(pattern, timeMillis);
    }
}
