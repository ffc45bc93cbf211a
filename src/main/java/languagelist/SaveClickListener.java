/*
 * On click, walks the adapter's items and saves and applies the code of each selected one. It then
 * opens MainActivity when the screen came from the start flow, and finishes either way.
 */
package languagelist;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.chat.aitiming.MainActivity;
import com.chat.aitiming.language.LanguageActivity;

import prefs.PrefsManager;

/**
 * Saves the selected language as "key_cur_language" and applies it to the app; coming from the
 * welcome screen, the main screen opens next.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public SaveClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every selected item is written in turn, so with more than one the last wins. With none
        // selected, nothing is saved or applied.
        for (LanguageItem item : activity.getAdapter().getData()) {
            if (item.isSelected) {
                PrefsManager.getInstance().preferences.edit().putString("key_cur_language", item.code).apply();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(item.code));
            }
        }
        // The constant is written first, so a null action value simply skips opening the main
        // screen.
        if ("action_from_start".equals(activity.getActionFrom())) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
