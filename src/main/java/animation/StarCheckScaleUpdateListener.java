package animation;

import android.animation.ValueAnimator;

import com.chat.aitiming.view.StarCheckView;

/**
 * Redraws the star on each frame of its check animation; onDraw reads the animators' values.
 */
public final class StarCheckScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StarCheckView view;

    public StarCheckScaleUpdateListener(StarCheckView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Needs no state of its own: onDraw reads the animators directly, so invalidating is
        // enough.
        view.invalidate();
    }
}
