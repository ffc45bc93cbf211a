/*
 * Clips child drawing to the measured bounds with only the two bottom corners rounded by 15 dp.
 * The path is rebuilt from the current measured size on every dispatchDraw.
 */
package com.chat.aitiming.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.DimenUtils;

public class FilletHalfFrameLayout extends FrameLayout {
    public FilletHalfFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FilletHalfFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilletHalfFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        // Radii are x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so the
        // four leading zeros keep the top corners square.
        float[] radii = {0, 0, 0, 0, DimenUtils.dp2px(getContext(), 15), DimenUtils.dp2px(getContext(), 15), DimenUtils.dp2px(getContext(), 15), DimenUtils.dp2px(getContext(), 15)};
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                radii,
                Path.Direction.CW);
        // Both branches intersect the clip; the Op-free overload is used from API 28, where the
        // other is deprecated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.INTERSECT);
        }
        super.dispatchDraw(canvas);
    }
}
