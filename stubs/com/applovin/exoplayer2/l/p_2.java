// Stand-in for the AppLovin-bundled ExoPlayer's listener set (p_2).
package com.applovin.exoplayer2.l;

// a_2 is an event that is handed each listener; b_2 is told each listener and the events that happened.
public final class p_2 {
    private p_2() {}

    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }
}
