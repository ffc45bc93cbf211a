/*
 * Star toggle that draws a checked or unchecked bitmap centred in the view, with an optional check
 * animation. animateCheck with both flags true starts three animators at once: a 1200 ms
 * overshooting scale for the checked star, a 200 ms shrink for the unchecked one and a 200 ms
 * expanding ring. Any other call cancels and clears all three. onDraw reads whichever animators
 * are non-null for scale, alpha and ring radius, so a null field means that effect is off. When
 * the ring ends, StarCheckEndListener reports to the listener given to setOnAnimationEnd.
 */
package com.chat.aitiming.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import com.chat.aitiming.R;

import animation.StarCheckAnimatorListener;
import animation.StarCheckScaleUpdateListener;
import animation.StarUncheckAnimatorListener;

/**
 * 可切换选中状态的星形图标，带选中动画
 */
public class StarCheckView extends View {

    /**
     * Chooses which bitmap onDraw shows: checkedBitmap when true, uncheckedBitmap otherwise.
     */
    public boolean checked = false;

    public Bitmap checkedBitmap;

    /**
     * Cache filled by setInitStarDrawable; once decoded, it is installed as uncheckedBitmap.
     */
    public Bitmap initStarBitmap;

    public Bitmap uncheckedBitmap;

    public Paint bitmapPaint, ringPaint;

    public ValueAnimator checkAnimator;

    /**
     * Non-null only while the ring animates; onDraw tests it to decide whether to draw the ring,
     * and it is nulled on end or on cancel.
     */
    public ValueAnimator rippleAnimator;

    public ValueAnimator uncheckAnimator;

    public void setPosition(int position) {
    }

    /**
     * 监听动画结束
     */
    public OnAnimationEndListener endListener;

    public StarCheckView(Context context) {
        super(context);
        initBitmaps();
    }

    public StarCheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    public StarCheckView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps();
    }

    public final void drawStar(Canvas canvas, Bitmap bitmap, int alpha) {
        if (bitmap == null || canvas == null) {
            return;
        }
        // Under the OvershootInterpolator, checkScale can pass 1.0; a scale of 1.1 gives alpha
        // 280, so the value is capped at 255.
        if (alpha > 255) {
            alpha = 255;
        }
        // Centres the bitmap: a 60x40 bitmap in a 100x100 view lands at (20, 30). A bitmap larger
        // than the view gets negative offsets and overflows evenly on both sides.
        int x = (getWidth() - bitmap.getWidth()) / 2;
        int y = (getHeight() - bitmap.getHeight()) / 2;
        bitmapPaint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, x, y, bitmapPaint);
    }

    public final void initBitmaps() {
        uncheckedBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_icon_like_big);
        checkedBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_icon_like_normal);
        bitmapPaint = new Paint();
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Sets the state with no animation, which also cancels any animation in progress.
     */
    public void setCheck(boolean check) {
        animateCheck(check, false);
    }

    public void setOnAnimationEnd(OnAnimationEndListener listener) {
        this.endListener = listener;
    }

    /**
     * checked is set first so the next draw already picks the right bitmap. Only check=true with
     * play=true animates, so unchecking is always immediate.
     */
    public final void animateCheck(boolean check, boolean play) {
        this.checked = check;
        if (check && play) {
            checkAnimator = ValueAnimator.ofFloat(0.4f, 1.f);
            checkAnimator.addUpdateListener(new StarCheckScaleUpdateListener(this));
            checkAnimator.setDuration(1200);
            checkAnimator.addListener(new StarCheckAnimatorListener(this));
            OvershootInterpolator interpolator = new OvershootInterpolator(2);
            checkAnimator.setInterpolator(interpolator);
            checkAnimator.start();

            uncheckAnimator = ValueAnimator.ofFloat(1.f, 0.4f);
            uncheckAnimator.setDuration(200);
            uncheckAnimator.addListener(new StarUncheckAnimatorListener(this));
            uncheckAnimator.setInterpolator(interpolator);
            uncheckAnimator.start();

            rippleAnimator = ValueAnimator.ofFloat(0.4f, 1.2f);
            rippleAnimator.setDuration(200);
            rippleAnimator.addListener(new StarCheckEndListener(this));
            AccelerateDecelerateInterpolator rippleInterpolator = new AccelerateDecelerateInterpolator();
            rippleAnimator.setInterpolator(rippleInterpolator);
            rippleAnimator.start();
        } else {
            // Cancelling a started ValueAnimator also delivers onAnimationEnd, so cancelling the
            // ripple notifies endListener through StarCheckEndListener as well.
            if (checkAnimator != null) {
                checkAnimator.cancel();
                checkAnimator = null;
            }
            if (uncheckAnimator != null) {
                uncheckAnimator.cancel();
                uncheckAnimator = null;
            }
            if (rippleAnimator != null) {
                rippleAnimator.cancel();
                rippleAnimator = null;
            }
            postInvalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        if (rippleAnimator != null) {
            float value = (float) rippleAnimator.getAnimatedValue();
            // The ring radius is half the shorter side scaled by the animated value: for 200x100
            // the base is 50, so the ring grows from 20 to 60.
            float radius = (getWidth() > getHeight() ? getHeight() : getWidth()) / 2.0f;
            float radiusRatio = value * radius;
            // At a value of 0.4 this is 170, which doubles to 340 and is held at the full 255. At 1.2
            // it falls to 0.
            int alpha = (int) ((1.2f - value) / 1.2f * 255);
            alpha = Math.min(alpha * 2, 255);
            ringPaint.setAlpha(alpha);
            // With null positions the three colours are spread evenly from centre to edge, and
            // CLAMP repeats the edge colour beyond the radius.
            RadialGradient shader = new RadialGradient(
                    cx,
                    cy,
                    radiusRatio,
                    new int[]{0x66FFDA21, 0x66FFDA21, 0xCCFFDA21},
                    null,
                    Shader.TileMode.CLAMP
            );
            ringPaint.setShader(shader);
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radiusRatio, ringPaint);
        }
        int alpha = 0xff;
        boolean needRestore = false;
        // save and restore confine the shrink scaling to the unchecked star, so it does not
        // compound with the check scaling below.
        if (uncheckAnimator != null) {
            float uncheckScale = (float) uncheckAnimator.getAnimatedValue();
            alpha = (int) (0xff * uncheckScale);
            needRestore = true;
            canvas.save();
            canvas.scale(uncheckScale, uncheckScale, cx, cy);
        }

        if (!checked) {
            drawStar(canvas, uncheckedBitmap, alpha);
        }

        if (needRestore) {
            canvas.restore();
        }

        alpha = 0xff;
        float checkScale = 1.0f;
        // No save or restore is needed here, because the checked star is the last thing drawn.
        if (checkAnimator != null) {
            checkScale = (float) checkAnimator.getAnimatedValue();
            alpha = (int) (0xff * checkScale);
            canvas.scale(checkScale, checkScale, cx, cy);
        }
        if (checked) {
            drawStar(canvas, checkedBitmap, alpha);
        }
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public synchronized void setInitStarDrawable(int res) {
        // Decodes only when nothing is cached or the cache was recycled, so later calls with a
        // different resource reuse the cached bitmap. postInvalidate lets this be called from any
        // thread.
        if (initStarBitmap == null || initStarBitmap.isRecycled()) {
            initStarBitmap = BitmapFactory.decodeResource(getContext().getResources(), res);
        }
        uncheckedBitmap = initStarBitmap;
        postInvalidate();
    }
}
