package common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * The time from start to end in milliseconds divided by unit (1 gives ms, 1000 seconds).
     */
    public static long elapsed(long end, long start, long unit) {
        // Integer division truncates: 2500 ms with unit 1000 gives 2. A unit of 0 throws
        // ArithmeticException.
        return (end - start) / unit;
    }

    public static String format(long timeMillis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }
}
