/*
 * Tracks the rename field on the history screen. After every edit it copies the text into the
 * activity's newName. It enables the confirm button only while the text is non-empty, switching
 * its background between the clicked and unclicked drawables. The other two watcher callbacks do
 * nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.chat.aitiming.R;
import com.chat.aitiming.activity.HistoryActivity;

import java.util.Objects;

public final class HistoryInputWatcher implements TextWatcher {

    public final HistoryActivity activity;
    public final TextView view;

    public HistoryInputWatcher( HistoryActivity historyActivity,   TextView textView) {
        this.activity = historyActivity;
        this.view = textView;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // newName is updated on every change, including to an empty string, so it mirrors the
        // field even while the button is disabled.
        activity.newName = editable.toString();
        String text = editable.toString();
        Objects.requireNonNull(activity);
        // the button is enabled only while the name is not empty
        if (!TextUtils.isEmpty(text)) {
            view.setBackgroundResource(R.drawable.pop_history_confirm_clicked_background);
            view.setEnabled(true);
        } else {
            view.setBackgroundResource(R.drawable.pop_history_confirm_unclicked_background);
            view.setEnabled(false);
        }
    }

}
