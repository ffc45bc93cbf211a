// Stand-in for the AppLovin-bundled ExoPlayer's FLAC stream metadata (p_2).
package com.applovin.exoplayer2.e;

// a gives the sample at a time, within the stream.
public final class p_2 {
    public final int sampleRate;
    public final long totalSamples;

    public p_2(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    public long a(long timeUs) {
        long sample = timeUs * sampleRate / 1_000_000L;
        return Math.max(0L, Math.min(sample, totalSamples - 1));
    }
}
