/*
 * Relays each animator frame to a target chosen by type: type 0 drives a countdown circle from an
 * integer animator, and any other type passes the frame's fraction to the target's a method.
 */
package app.ads;

import android.animation.ValueAnimator;

import com.chat.aitiming.ads.view.CircleProgressView;

public final class AnimatorProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimatorProgressListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            // The animated value counts milliseconds, so 2999 shows "2" as text by integer
            // division while the progress takes the raw 2999.
            case 0:
                CircleProgressView circleProgressView = (CircleProgressView) this.target;
                int millis = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                circleProgressView.setText(String.valueOf(millis / 1000));
                circleProgressView.setProgress(millis);
                return;
            default:
                ((com.google.android.material.internal.e_2) this.target).a(valueAnimator.getAnimatedFraction());
                return;
        }
    }
}
