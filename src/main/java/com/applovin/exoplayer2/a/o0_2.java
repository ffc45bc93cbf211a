/*
 * Eight shared instances of one class, told apart by the index n, each implement five callback
 * interfaces. Only createExtractors and fromBundle read n to choose a factory. The other methods
 * behave the same for every instance: they return a registrar's components, scale a view from an
 * animator value, or forward to a_2.i0.
 */
package com.applovin.exoplayer2.a;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.e.d_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.j.i_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.internal.h_2;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public final class o0_2 implements p_2.b_2, g_2.a_2, l_2, h_2.a_2, w7.g_2 {

    /**
     * Instances t through A hold n = 0 through 7 in order; for example v holds 2, so its
     * createExtractors returns d_2.i().
     */
    public static final o0_2 t;

    public static final o0_2 u;

    public static final o0_2 v;

    public static final o0_2 w;

    public static final o0_2 x;

    public static final o0_2 y;

    public static final o0_2 z;

    public static final o0_2 A;

    // Selects which behavior the shared methods use.
    public final int n;

    static {
        t = new o0_2(0);
        u = new o0_2(1);
        v = new o0_2(2);
        w = new o0_2(3);
        x = new o0_2(4);
        y = new o0_2(5);
        z = new o0_2(6);
        A = new o0_2(7);
    }

    public o0_2(int index) {
        this.n = index;
    }

    @Override // w7.g_2
    public List a(ComponentRegistrar componentRegistrar) {
        // Ignores n and returns whatever the registrar lists.
        return componentRegistrar.getComponents();
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Only n == 2 selects d_2.i(); every other index uses l_2.d().
        switch (this.n) {
            case 2:
                return d_2.i();
            default:
                return l_2.d();
        }
    }

    @Override // com.google.android.material.internal.h_2.a_2
    public void b(ValueAnimator valueAnimator, View view) {
        // Expects a Float-valued animator; any other value type fails on this cast.
        Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        // The same value is applied to both axes, so the view scales without changing its aspect
        // ratio.
        view.setScaleX(animatedValue.floatValue());
        view.setScaleY(animatedValue.floatValue());
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public g_2 fromBundle(Bundle bundle) {
        // For example, u (n = 1) uses an.e_2.b and x (n = 4) uses a_2.b; every other index falls
        // through to i_2.b.
        switch (this.n) {
            case 1:
                return an.e_2.b(bundle);
            case 4:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            default:
                return i_2.b(bundle);
        }
    }

    @Override // com.applovin.exoplayer2.l.p_2.b_2
    public void invoke(Object obj, m_2 flags) {
        a_2.i0((b_2) obj, flags);
    }
}
