package picker;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

import wheel.ArrayWheelAdapter;

/**
 * Column two's listener: column three then offers the items of the picked pair, from its first.
 */
public class PickerChangeListener implements OnItemSelectedListener {
    public final PickerViews views;

    public PickerChangeListener(PickerViews views) {
        this.views = views;
    }

    @Override
    public void onItemSelected(int index) {
        if (views.options3Items != null) {
            // index is column two's pick; column one's current item picks the outer list, so
            // options3Items is indexed by column one, then by column two.
            List column = (List) views.options3Items.get(views.wvOption1.getCurrentItem());
            views.wvOption3.setAdapter(new ArrayWheelAdapter((List) column.get(index)));
            views.wvOption3.setCurrentItem(0);
        }
    }
}
