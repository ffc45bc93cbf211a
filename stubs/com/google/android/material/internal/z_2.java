// Stand-in for Material's internal z_2 (view utilities).
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

// g tells a right-to-left view; b_2 is a window-insets listener that gets the view's first
// padding (c_2: a start, b top, c end, d bottom).
public final class z_2 {
    private z_2() {}

    public static boolean g(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public interface b_2 {
        WindowInsetsCompat c(View view, WindowInsetsCompat insets, c_2 initialPadding);
    }

    public static final class c_2 {
        public int a;
        public int b;
        public int c;
        public int d;

        public c_2(int start, int top, int end, int bottom) {
            a = start;
            b = top;
            c = end;
            d = bottom;
        }
    }
}
