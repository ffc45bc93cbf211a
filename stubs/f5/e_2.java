// Stand-in for Google datatransport's event store config (f5.e_2): a is the default, b its most bytes stored.
package f5;

public final class e_2 {
    public static final e_2 a = new e_2(10 * 1024 * 1024L);

    public final long b;

    public e_2(long maxStorageSizeInBytes) {
        b = maxStorageSizeInBytes;
    }
}
