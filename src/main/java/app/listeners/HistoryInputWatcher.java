package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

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
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
    @Override
    public void afterTextChanged(Editable editable) {
            activity.newName = editable.toString();
        String text = editable.toString();
        Objects.requireNonNull(activity);
        // the button is enabled only while the name is not empty
        if (!TextUtils.isEmpty(text)) {
            view.setBackgroundResource(2131231549);
            view.setEnabled(true);
        } else {
            view.setBackgroundResource(2131231550);
            view.setEnabled(false);
        }
    }

}
