/*
 * Finishes a StarCheckView ripple. When the ripple animator ends it notifies the view's
 * endListener, if one is set, then clears rippleAnimator so onDraw stops drawing the ring.
 */
package com.chat.aitiming.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StarCheckEndListener extends AnimatorListenerAdapter {

    public final StarCheckView view;

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view.endListener != null) {
            view.endListener.onAnimationEnd();
        }
        view.rippleAnimator = null;
    }

    public StarCheckEndListener(StarCheckView view) {
        super();
        this.view = view;
    }
}
