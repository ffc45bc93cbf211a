/*
 * A Runnable that performs one of six actions on the object t, picked by the index n. Five of the
 * actions hand t to a static or instance method. Case 2 copies a host's toggled state onto both
 * toggles of its pair.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ui.f_2;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.l5_2;
import com.inmobi.media.wb_2;

import ui.ToggleHost;
import ui.TogglePair;

public final class p0_2 implements Runnable {

    // Selects which task run() performs.
    public final int n;

    public final Object t;

    public p0_2(Object obj, int index) {
        this.n = index;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Indexes 0 to 4 select specific actions; any other value runs the wb_2 action.
        switch (this.n) {
            case 0:
                a_2.b0((a_2) this.t);
                return;
            case 1:
                ((f_2) this.t).b();
                return;
            case 2:
                ToggleHost host = (ToggleHost) this.t;
                TogglePair pair = host.toggles;
                // The state is read once, so both toggles receive the same value even if the host
                // changes during the call.
                boolean toggled = host.toggled;
                pair.first.setToggled(toggled);
                pair.second.setToggled(toggled);
                return;
            case 3:
                InMobiAudio.a((InMobiAudio) this.t);
                return;
            case 4:
                l5_2.a((l5_2) this.t);
                return;
            default:
                wb_2.a((wb_2) this.t);
                return;
        }
    }
}
