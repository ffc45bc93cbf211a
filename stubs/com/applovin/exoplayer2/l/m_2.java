// Stand-in for the AppLovin-bundled ExoPlayer's FlagSet (l.m_2): the events that happened together.
package com.applovin.exoplayer2.l;

public final class m_2 {
}
