/*
 * Closes the language screen on click without writing anything, so the saved language stays as it
 * was.
 */
package languagelist;

import android.view.View;

import com.chat.aitiming.language.LanguageActivity;

/**
 * Back leaves the picker without saving.
 */
public final class BackClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public BackClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
