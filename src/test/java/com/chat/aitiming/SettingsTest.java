/*
 * Reaches SettingActivity the way a user does, through the main screen's settings icon, after
 * resetting shared state and marking a later run, then checks each setting row. Stored choices are
 * read back from ConfigStore or PrefsManager and also from a freshly started copy of the screen,
 * which shows the screen reads them when it is created. The language tests follow a pick through
 * to the saved key_cur_language and to AppCompatDelegate's application locales.
 */
package com.chat.aitiming;

import static com.chat.aitiming.Fixtures.click;
import static com.chat.aitiming.Fixtures.reset;
import static com.chat.aitiming.Fixtures.start;
import static com.chat.aitiming.Fixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.aitiming.activity.AboutUsActivity;
import com.chat.aitiming.activity.ChatActivity;
import com.chat.aitiming.activity.LanguageSettingActivity;
import com.chat.aitiming.activity.SettingActivity;
import com.chat.aitiming.activity.SettingVoiceActivity;
import com.chat.aitiming.activity.WebCommonActivity;
import com.chat.aitiming.language.LanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import app.rating.ConfigStore;
import app.rating.RatingPopupManager;
import app.rating.TtsHolder;
import languagelist.LanguageItem;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingActivity settings;

    @Before
    public void setUp() {
        reset();
        PrefsManager.getInstance().preferences.edit().putBoolean("key_new", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // click returns the intent the icon recorded and start launches it, so settings is a real
        // SettingActivity built from that intent.
        settings = (SettingActivity) start(click(main, R.id.main_setting_iv));
    }

    @Test
    public void autoReadSwitchStoresAutoReading() {
        Switch autoRead = settings.findViewById(R.id.setting_auto_read_aloud_switch);
        // Starts off in a fresh test environment.
        assertFalse(autoRead.isChecked());
        autoRead.performClick();
        assertTrue(ConfigStore.getBoolean(settings, "auto_reading"));
        // A second copy of the screen is checked to prove the switch is set from the stored value,
        // not just from the click.
        Switch reopened = (Switch) start(new Intent(settings, SettingActivity.class)).findViewById(R.id.setting_auto_read_aloud_switch);
        assertTrue(reopened.isChecked());
        reopened.performClick();
        assertFalse(ConfigStore.getBoolean(settings, "auto_reading"));
    }

    @Test
    public void rowsOpenTheirScreens() {
        Intent language = click(settings, R.id.setting_languages_tv);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The picker opened with this extra is the one that, in the language test below, finishes
        // on save without starting another screen.
        assertEquals("action_from_settings", language.getStringExtra("key_action_from"));
        AboutUsActivity about = (AboutUsActivity) start(click(settings, R.id.setting_about_us_tv));
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_us_version_tv)).getText().toString());
        assertEquals(SettingVoiceActivity.class.getName(), click(settings, R.id.setting_voice_tv).getComponent().getClassName());

        Intent mail = click(settings, R.id.setting_contact_us_tv);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // The typed getParcelableExtra overload reads the mail intent wrapped inside the chooser.
        Intent mailTo = mail.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mailTo.getAction());
        assertEquals("mailto:feedback@mail.example", mailTo.getDataString());

        Intent terms = click(settings, R.id.setting_terms_of_use_tv);
        assertEquals(WebCommonActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(settings.getString(R.string.setting_terms_of_use_str), terms.getStringExtra("title"));
        assertEquals("https://legal.example/term", terms.getStringExtra("url"));
        Intent privacy = click(settings, R.id.setting_privacy_policy_tv);
        assertEquals(settings.getString(R.string.setting_privacy_policy_str), privacy.getStringExtra("title"));
        assertEquals("https://legal.example/policy", privacy.getStringExtra("url"));

        Intent share = click(settings, R.id.setting_share_app_tv);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.chat.aitiming"));

        click(settings, R.id.setting_rate_us_tv);
        // RatingPopupManager's instance was cleared by reset, so this popup belongs to this test.
        assertTrue(RatingPopupManager.getInstance().popupWindow.isShowing());
    }

    @Test
    public void chosenVoiceSpeedIsTheRateAnswersAreReadAt() {
        SettingVoiceActivity voice = (SettingVoiceActivity) start(click(settings, R.id.setting_voice_tv));
        // The third speed button is checked by default; the fourth stores a SpeechRate of 1.5.
        assertTrue(voice.mRbt3.isChecked());
        voice.mRbt4.performClick();
        assertEquals(1.5f, ConfigStore.get(voice).getFloat("SpeechRate", 0f), 0f);
        assertTrue(((SettingVoiceActivity) start(new Intent(voice, SettingVoiceActivity.class))).mRbt4.isChecked());

        // Opens the chat screen directly rather than from a shortcut.
        Intent chat = new Intent(settings, ChatActivity.class).putExtra("isAdvice", false).putExtra("adviceStr", "");
        start(chat);
        // The device's engine reports ready (Robolectric's never does on its own).
        shadowOf(TtsHolder.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // TextToSpeech keeps its rate in the private mParams bundle as hundredths, so the stored
        // 1.5 reads back as 150.
        Bundle params = ReflectionHelpers.getField(TtsHolder.tts, "mParams");
        assertEquals(150, params.getInt("rate"));
    }

    @Test
    public void languagePickerMarksTheSavedLanguageAndSavesTheNewOne() {
        PrefsManager.getInstance().preferences.edit().putString("key_cur_language", "fr").commit();
        LanguageActivity picker = (LanguageActivity) start(click(settings, R.id.setting_languages_tv));
        List<LanguageItem> items = picker.getAdapter().getData();
        // All 23 entries carry a flag resource and only the saved "fr" is marked; the loop checks
        // both for each item.
        assertEquals(23, items.size());
        for (LanguageItem item : items) {
            assertNotEquals(0, item.flag);
            assertEquals("fr".equals(item.code), item.isSelected);
        }
        // The saved language is expected first in the list, and its row view shows the flag and
        // the selected state.
        assertEquals("fr", items.get(0).code);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_flag)).getDrawable());
        assertTrue(list.getChildAt(0).isSelected());

        View save = picker.findViewById(R.id.btn_done);
        // Done stays hidden at first and appears once three seconds of looper time have passed.
        assertEquals(View.GONE, save.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, save.getVisibility());
        // Tapping row 2 moves the single selection off row 0; the code is read from the item so
        // the test does not depend on the list order.
        tap(list, 2);
        String code = items.get(2).code;
        assertTrue(items.get(2).isSelected);
        assertFalse(items.get(0).isSelected);
        save.performClick();
        assertEquals(code, PrefsManager.getInstance().getString("key_cur_language", null));
        // Saving writes the code to key_cur_language and also sets it as the application locale.
        assertEquals(code, AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertTrue(picker.isFinishing());
        // Opened from settings, the picker closes and starts nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void languagePickerTakesTheOldIndonesianCodeAndElseMarksTheFirstEntry() {
        // The older "in" code is expected to show as "id" at the top, selected.
        PrefsManager.getInstance().preferences.edit().putString("key_cur_language", "in").commit();
        LanguageItem first = ((LanguageActivity) start(click(settings, R.id.setting_languages_tv))).getAdapter().getData().get(0);
        assertEquals("id", first.code);
        assertTrue(first.isSelected);
        // An unknown code falls back to en-US at the top, with exactly one item selected.
        PrefsManager.getInstance().preferences.edit().putString("key_cur_language", "xx").commit();
        List<LanguageItem> items = ((LanguageActivity) start(click(settings, R.id.setting_languages_tv))).getAdapter().getData();
        assertEquals("en-US", items.get(0).code);
        assertTrue(items.get(0).isSelected);
        assertEquals(1, items.stream().filter(i -> i.isSelected).count());
    }

    @Test
    public void languageSettingScreenListsMarksAndSaves() {
        PrefsManager.getInstance().preferences.edit().putString("key_cur_language", "de").commit();
        LanguageSettingActivity screen = (LanguageSettingActivity) start(new Intent(settings, LanguageSettingActivity.class));
        // Nine languages with "de" saved: index 6 is the only checked one; tapping index 3 moves
        // the check and saving stores "ja".
        assertEquals(9, screen.languages.size());
        assertEquals(1, screen.languages.stream().filter(l -> l.isChecked()).count());
        assertTrue(screen.languages.get(6).isChecked());
        assertEquals("de", screen.languages.get(6).getLanguages().getLanguage());

        tap(screen.mRv, 3);
        assertTrue(screen.languages.get(3).isChecked());
        assertFalse(screen.languages.get(6).isChecked());
        screen.findViewById(R.id.sure_btn).performClick();
        assertEquals("ja", PrefsManager.getInstance().getString("key_cur_language", null));
        assertEquals("ja", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrlAndBackClosesIt() {
        WebCommonActivity web = (WebCommonActivity) start(click(settings, R.id.setting_privacy_policy_tv));
        assertEquals(settings.getString(R.string.setting_privacy_policy_str), ((TextView) web.findViewById(R.id.web_title_tv)).getText().toString());
        // The shadow WebView records the last URL passed to loadUrl, which must be the privacy URL
        // from the intent.
        assertEquals("https://legal.example/policy", shadowOf((WebView) web.findViewById(R.id.web_webview)).getLastLoadedUrl());
        web.findViewById(R.id.web_back_iv).performClick();
        assertTrue(web.isFinishing());
    }
}
