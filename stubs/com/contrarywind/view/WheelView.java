// Stand-in for Android-PickerView's WheelView.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

// Keeps its adapter and current item. It draws no wheel, so no user turns it and it sends no
// selection events of its own.
public class WheelView extends View {
    public enum DividerType { FILL }

    private WheelAdapter adapter;
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    /** Moves to item, kept within the adapter's items. */
    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        currentItem = Math.max(0, Math.min(item, count - 1));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setIsOptions(boolean options) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    }
}
