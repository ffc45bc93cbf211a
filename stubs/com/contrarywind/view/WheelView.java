// Stand-in for Android-PickerView's WheelView.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

// Draws its current item in the centre colour and two items each side of it in the outer colour.
// A vertical drag turns it by whole items, a tap moves the tapped item to the centre, and each
// change reaches the listener when the finger lifts.
public class WheelView extends View {
    public enum DividerType { FILL }

    private static final int ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int currentItem;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private OnItemSelectedListener listener;
    private float downY;
    private int downItem;
    private boolean dragged;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * Keeps the current item as it is rather than resetting it, so an index set before the adapter
     * is kept.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    /** Moves to item, kept within the adapter's items. */
    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamps at both ends, so the wheel never wraps round, unlike the library's WheelView,
        // which loops by default.
        currentItem = Math.max(0, Math.min(item, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An empty body that ignores the flag, where the library's WheelView keeps it for how labels
     * are drawn.
     */
    public void setIsOptions(boolean options) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float baseline = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        for (int row = -ROWS / 2; row <= ROWS / 2; row++) {
            int item = currentItem + row;
            if (item >= 0 && item < adapter.getItemsCount()) {
                paint.setColor(row == 0 ? textColorCenter : textColorOut);
                canvas.drawText(String.valueOf(adapter.getItem(item)), getWidth() / 2f, baseline + row * itemHeight(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int rows = Math.round((downY - event.getY()) / itemHeight());
                dragged |= rows != 0;
                setCurrentItem(downItem + rows);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight()));
                }
                // Reports as soon as the finger lifts, with no fling or settling scroll as in the
                // library.
                if (currentItem != downItem && listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
