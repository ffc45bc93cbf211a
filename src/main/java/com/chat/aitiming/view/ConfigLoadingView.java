/*
 * Fills the whole view with a rectangle drawn through a shared Paint, driven by an endlessly
 * repeating linear animation. Each measure pass rebuilds the rectangle from the measured size and
 * replaces the animator with a new one carrying that pass's sizes. A LoadingGradientUpdateListener
 * does the per-frame work. onDraw only draws the path, and detaching from the window cancels the
 * animator.
 */
package com.chat.aitiming.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import animation.LoadingGradientUpdateListener;

public class ConfigLoadingView extends View {

    public Paint paint = new Paint();

    public LinearGradient gradient;

    public Path path = new Path();

    /**
     * Repeats forever, and its listener holds sizes from the measure pass that created it, so it
     * is replaced whenever onMeasure runs.
     */
    public ValueAnimator animator;

    public ConfigLoadingView(Context context) {
        this(context, null);
    }

    public ConfigLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfigLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The repeat count is INFINITE, so without this cancel the animator would keep running
        // after the view leaves the window.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Point topLeft = new Point(0, 0);
        Point topRight = new Point(width, 0);
        Point bottomRight = new Point(width, height);
        Point bottomLeft = new Point(0, height);
        // onMeasure can run several times; the new rectangle replaces the old one.
        path.reset();
        path.moveTo(topLeft.x, topLeft.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);
        path.close();
        // Sweep range example: with width 200, widthHalf is 100, endX is 400 and beginX becomes
        // -200, so values run from -200 to 400.
        float beginX = width * 1.0f;
        float widthHalf = beginX / 2.0f;
        float endX = beginX + 2.0f * widthHalf;
        beginX = 0.0f - 2.0f * widthHalf;

        // onMeasure can run several times; stop the previous infinite animator
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(beginX, endX);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1500);
        // The listener gets the height-to-width ratio and half the width, for example 0.5 and 100
        // for a 200x100 view.
        animator.addUpdateListener(new LoadingGradientUpdateListener(this, (height * 1f) / (width * 1f), widthHalf));
        animator.start();
    }
}
