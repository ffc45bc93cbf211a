// Stand-in for Google datatransport's GlobalMetrics (b5.b_2).
package b5;

public final class b_2 {
    public final d_2 a;

    public b_2(d_2 storage) {
        a = storage;
    }
}
