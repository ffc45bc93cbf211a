package app.rating;

import android.speech.tts.TextToSpeech;

/**
 * The chat screen's text-to-speech engine, shared with its row actions and the answer task.
 */
public final class TtsHolder {
    /**
     * Null until set. TtsInitListener checks for that before use.
     */
    public static TextToSpeech tts;

    private TtsHolder() {
    }
}
