package animation;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.chat.aitiming.view.ConfigLoadingView;

/**
 * Moves the shimmer of ConfigLoadingView: a light band half the view wide, slanted by the view's
 * height-to-width ratio, starting at the animated horizontal offset.
 */
public final class LoadingGradientUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConfigLoadingView view;
    public final float ratio;
    public final float widthHalf;

    public LoadingGradientUpdateListener(ConfigLoadingView view, float ratio, float widthHalf) {
        this.view = view;
        this.ratio = ratio;
        this.widthHalf = widthHalf;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float x = (float) animation.getAnimatedValue();
        // Width 200 and height 100 give ratio 0.5: the band ends 100 right and 50 down from x.
        // CLAMP extends the edge colors beyond it.
        view.gradient = new LinearGradient(x, 0, x + widthHalf, widthHalf * ratio,
                new int[]{0xFFEEEEEE, 0xFFFFFFFF, 0xFFEEEEEE}, null, Shader.TileMode.CLAMP);
        view.paint.setShader(view.gradient);
        view.invalidate();
    }
}
