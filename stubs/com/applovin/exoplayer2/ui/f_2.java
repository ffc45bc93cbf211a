// Stand-in for the AppLovin-bundled ExoPlayer UI's control view (ui.f_2); b hides it. It draws nothing.
package com.applovin.exoplayer2.ui;

public final class f_2 {
    public boolean shown = true;

    public void b() {
        shown = false;
    }
}
