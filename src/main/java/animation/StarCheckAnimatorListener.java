package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.chat.aitiming.view.StarCheckView;

/**
 * Ends the check animation: onDraw stops scaling the checked star once the field is null.
 */
public final class StarCheckAnimatorListener extends AnimatorListenerAdapter {
    public final StarCheckView view;

    public StarCheckAnimatorListener(StarCheckView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Set to null before invalidate, so the next draw already shows the star unscaled.
        view.checkAnimator = null;
        view.invalidate();
    }
}
