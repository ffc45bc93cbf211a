package picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.contrarywind.view.WheelView;

import app.picker.config.PickerOptions;

/**
 * An options picker that shows inside its options' decorView: the wheels of options.layoutRes in
 * contentContainer, inside rootView. The caller adds rootView to show it.
 */
public class OptionsPicker<T> {
    public final PickerOptions pickerOptions;
    public final ViewGroup rootView;
    public final ViewGroup contentContainer;
    public final PickerViews wheelOptions;
    public final Animation inAnim;
    public boolean showing;

    public OptionsPicker(PickerOptions options) {
        pickerOptions = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(options.backgroundColor);
        rootView.addView(contentContainer);
        // Inflating with a root attaches the layout to contentContainer and returns that
        // container, so the wheels are found inside it.
        wheelOptions = new PickerViews(LayoutInflater.from(context).inflate(options.layoutRes, contentContainer));
        // The layout must hold all three wheel ids; a missing one is null here and throws.
        for (WheelView wheel : new WheelView[] {wheelOptions.wvOption1, wheelOptions.wvOption2, wheelOptions.wvOption3}) {
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
        }
        inAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
    }

    /**
     * Never a dialog: it shows inside decorView.
     */
    public boolean isDialog() {
        return false;
    }
}
