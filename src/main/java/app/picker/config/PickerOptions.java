/*
 * Mutable set of display options for a wheel picker. Its public fields start with the defaults
 * below and are read as they are.
 */
package app.picker.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import listener.PickerCallback;

public final class PickerOptions {
    public Context context;
    /**
     * Outer and center text start with the same color, parsed from a hex string for each instance;
     * focused text starts white.
     */
    public int textColorOut = Color.parseColor("#057DFF");
    public int textColorCenter = Color.parseColor("#057DFF");
    public int textColorFocus = Color.WHITE;
    public int dividerColor = Color.parseColor("#F5F5F5");
    public int backgroundColor = Color.WHITE;
    public int textSize = 9;
    // 文字字体类型
    public Typeface typeface = Typeface.MONOSPACE;

    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int layoutRes = R.layout.pickerview_options;
    /**
     * decorView, context and optionsListener start null and are not filled in by this class.
     */
    public ViewGroup decorView;
    public PickerCallback optionsListener;
}
