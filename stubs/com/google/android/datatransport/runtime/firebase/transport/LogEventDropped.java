// Stand-in for Google datatransport's LogEventDropped: how many events were dropped, and why.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    // Read by callers only to load the class.
    public static int c;

    public final long a;
    public final Reason b;

    public LogEventDropped(long eventsDroppedCount, Reason reason) {
        a = eventsDroppedCount;
        b = reason;
    }

    public enum Reason {
        REASON_UNKNOWN(0), MESSAGE_TOO_OLD(1), CACHE_FULL(2), PAYLOAD_TOO_BIG(3), MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5), SERVER_ERROR(6);

        private final int number;

        Reason(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
