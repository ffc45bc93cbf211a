package app.rating;

import android.speech.tts.TextToSpeech;

import com.chat.aitiming.activity.ChatActivity;

/**
 * Once the chat's text-to-speech engine is ready, sets it to the language the app shows and to the
 * speech rate chosen on the voice screen ("SpeechRate" in the "config" store).
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ChatActivity activity;

    public TtsInitListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // Both the status and the engine are checked, because the engine may have been cleared
        // before init reports.
        if (status == TextToSpeech.SUCCESS && TtsHolder.tts != null) {
            TtsHolder.tts.setLanguage(activity.getResources().getConfiguration().getLocales().get(0));
            // 1f is the normal rate, used until a speed has been chosen.
            TtsHolder.tts.setSpeechRate(ConfigStore.get(activity).getFloat("SpeechRate", 1f));
        }
    }
}
