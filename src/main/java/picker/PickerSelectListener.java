package picker;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

import wheel.ArrayWheelAdapter;

/**
 * Column one's listener: column two then offers the items of the picked entry, from its first.
 */
public class PickerSelectListener implements OnItemSelectedListener {
    public final PickerViews views;

    public PickerSelectListener(PickerViews views) {
        this.views = views;
    }

    @Override
    public void onItemSelected(int index) {
        // Null means single-column use: column two is left as it was.
        if (views.options2Items != null) {
            views.wvOption2.setAdapter(new ArrayWheelAdapter((List) views.options2Items.get(index)));
            views.wvOption2.setCurrentItem(0);
            if (views.option2Listener != null) {
                // Column three is updated by hand, as if column two had been moved to its first
                // item.
                views.option2Listener.onItemSelected(0);
            }
        }
    }
}
