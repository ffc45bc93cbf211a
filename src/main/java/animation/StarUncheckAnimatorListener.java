package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.chat.aitiming.view.StarCheckView;

/**
 * Ends the shrink of the unchecked star: onDraw stops scaling and fading it once the field is null.
 */
public final class StarUncheckAnimatorListener extends AnimatorListenerAdapter {
    public final StarCheckView view;

    public StarUncheckAnimatorListener(StarCheckView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Set to null before invalidate, so the next draw shows the star without scaling or
        // fading.
        view.uncheckAnimator = null;
        view.invalidate();
    }
}
