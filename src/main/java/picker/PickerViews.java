package picker;

import android.view.View;

import com.chat.aitiming.R;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * The wheels of an options picker, up to three linked columns, and the items each column offers:
 * options2Items holds a list per item of column one, options3Items a list of lists.
 */
public class PickerViews {
    public final WheelView wvOption1;
    public final WheelView wvOption2;
    public final WheelView wvOption3;
    /**
     * Raw lists: options3Items.get(i).get(j) is column three's list when column one is at i and
     * column two is at j.
     */
    public List options1Items;
    public List options2Items;
    public List options3Items;
    public OnItemSelectedListener option1Listener;
    public OnItemSelectedListener option2Listener;

    public PickerViews(View view) {
        // Null where the inflated layout lacks that id.
        wvOption1 = view.findViewById(R.id.options1);
        wvOption2 = view.findViewById(R.id.options2);
        wvOption3 = view.findViewById(R.id.options3);
    }
}
