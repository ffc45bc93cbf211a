/*
 * Clips all child drawing to the measured bounds with 10 dp rounded corners, so children are cut
 * off at all four corners. The clip path is rebuilt on every dispatchDraw, so it follows size
 * changes.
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

public class FilletFrameLayout extends FrameLayout {
    public FilletFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                DimenUtils.dp2px(getContext(), 10),
                DimenUtils.dp2px(getContext(), 10),
                Path.Direction.CW);
        // Both branches intersect the current clip with the path. From API 28 the Region.Op
        // overload is deprecated, so the single-argument form is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.INTERSECT);
        }
        // Clipping has to come before super.dispatchDraw so the children are drawn inside the
        // rounded shape.
        super.dispatchDraw(canvas);
    }
}
