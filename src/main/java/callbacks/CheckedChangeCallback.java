package callbacks;

import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.chat.aitiming.MainActivity;
import com.chat.aitiming.R;

/**
 * The main screen's tab bar: the chat button shows tab 0, the AI button tab 1.
 */
public final class CheckedChangeCallback implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int type;

    public CheckedChangeCallback(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A rebuilt screen restoring its tab also reports the button it unchecks: only a checked
        // button shows its tab.
        if (!((CompoundButton) group.findViewById(checkedId)).isChecked()) {
            return;
        }
        // Any other button id shows nothing.
        if (checkedId == R.id.main_chat_rbt) {
            activity.showFragment(0);
        } else if (checkedId == R.id.main_ai_rbt) {
            activity.showFragment(1);
        }
    }
}
