// Stand-in for Google datatransport's TimeWindow (b5.e_2): from a to b, in milliseconds.
package b5;

public final class e_2 {
    public final long a;
    public final long b;

    public e_2(long startMs, long endMs) {
        a = startMs;
        b = endMs;
    }
}
