/*
 * Draws one small bitmap up and to the right of an imagined centred icon. It takes the icon's
 * top-right corner as the start point, clamps the bitmap inside the view, then snaps its
 * bottom-left corner onto the diagonal through the centre. The constructors load both bitmaps and
 * the paint once, and onDraw does nothing until the view has a size.
 */
package com.chat.aitiming.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.chat.aitiming.R;

public class StarShiningView extends View {

    public Bitmap anchorBitmap, shiningBitmap;

    public Paint paint;

    public StarShiningView(Context context) {
        super(context);
        initBitmaps();
    }

    public StarShiningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    public StarShiningView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps();
    }

    public final void initBitmaps() {
        anchorBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_icon_like_big);
        shiningBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_icon_like_normal);
        paint = new Paint();
    }

    public void setRtl(boolean rtl) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        // The anchor bitmap only supplies sizes and is never drawn. For a 100x100 view and a 40x40
        // anchor, the start point is (70, 30).
        float anchorLeft = cx + anchorBitmap.getWidth() / 2.0f;
        float anchorTop = cy - anchorBitmap.getHeight() / 2.0f;
        float left = anchorLeft;
        float top = anchorTop;
        if (left + shiningBitmap.getWidth() > getWidth()) {
            left = getWidth() - shiningBitmap.getWidth();
        }

        // top is the bitmap's bottom edge, so raising it to the bitmap height keeps the drawn top
        // edge at y 0 or below.
        if (top - shiningBitmap.getHeight() < 0) {
            top = shiningBitmap.getHeight();
        }

        // Keeps the smaller of the horizontal and vertical offsets from the centre. In a 100x100
        // view with left 70 and top 40, the offset 20 exceeds 10, so left becomes 60.
        if (left - getWidth() / 2.0f > getHeight() / 2.0f - top) {
            left = getWidth() / 2.0f + getHeight() / 2.0f - top;
        } else  {
            top = getHeight() / 2.0f - (left - getWidth() / 2.0f);
        }
        canvas.drawBitmap(shiningBitmap, left, top - shiningBitmap.getHeight(), paint);
    }
}
