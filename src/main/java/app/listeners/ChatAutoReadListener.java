/*
 * Saves the chat screen's auto-read switch into the shared config under the "auto_reading" key on
 * each toggle. This is the same key the settings screen's switch writes and the end of a streamed
 * answer reads.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.rating.ConfigStore;

import com.chat.aitiming.activity.ChatActivity;

import java.util.Objects;

public final class ChatAutoReadListener implements CompoundButton.OnCheckedChangeListener {

    public final ChatActivity activity;

    public ChatAutoReadListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChatActivity chatActivity = this.activity;
        Objects.requireNonNull(chatActivity);
        ConfigStore.putBoolean(chatActivity, "auto_reading", isChecked);
    }
}
