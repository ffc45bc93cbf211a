// Stand-in for Material's internal MultiViewUpdateListener (h_2); a_2 updates one view per animation frame.
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class h_2 {
    private h_2() {}

    public interface a_2 {
        void b(ValueAnimator animator, View view);
    }
}
