// Stand-in for Google datatransport's StorageMetrics (b5.d_2): bytes used and the most allowed.
package b5;

public final class d_2 {
    public final long a;
    public final long b;

    public d_2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        a = currentCacheSizeBytes;
        b = maxCacheSizeBytes;
    }
}
