/*
 * Draws a countdown badge: a translucent dark disc, a white arc that starts at twelve o'clock and
 * sweeps progress over maxProgress of a full turn, and centered text. Each setter stores its value
 * and invalidates, so callers update the badge by calling setProgress and setText as time passes.
 */
package com.chat.aitiming.ads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The countdown of the full-screen native ads: a ring that empties as progress falls, with a text
 * (the seconds left) in its middle.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private String text = "";
    private int progress;
    private int maxProgress = 100;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All sizes come from the shorter side, so in a non-square view the badge sits at the top
        // left. For a 100 px side the stroke is 10 px and the ring's box spans 10 to 90.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ring.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        // The sweep is 360 × progress / maxProgress degrees, so 30 of 100 gives 108. A maxProgress
        // of zero or less draws no arc rather than dividing by zero.
        canvas.drawArc(ring, -90f, maxProgress > 0 ? 360f * progress / maxProgress : 0f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of ascent plus descent centers the glyphs vertically on
        // the middle.
        canvas.drawText(text, size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
    }
}
