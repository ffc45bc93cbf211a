// Stand-in for Material's internal e_2: a takes an animation's progress, 0 to 1.
package com.google.android.material.internal;

public interface e_2 {
    void a(float fraction);
}
