package sse;

import com.chat.aitiming.activity.ChatActivity;

import callback.EventCallback;

/**
 * The chat stream's listener under the name ChatActivity creates it by; ChatActivity.StreamListener
 * does the work.
 */
public class SseListener extends ChatActivity.StreamListener {
    public SseListener(EventCallback callback, ChatActivity activity, String query, StringBuffer answer) {
        // Passes all four on unchanged; answer is a StringBuffer, synchronized on each append.
        super(callback, activity, query, answer);
    }
}
