/*
 * Watches the chat screen's layout, and when its bottom edge moves up, scrolls the message list to
 * the last message. The scroll is posted with a 10 ms delay so it runs after the list has taken
 * its new height.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.aitiming.activity.ChatActivity;

import java.util.Objects;

public final class ChatLayoutListener implements View.OnLayoutChangeListener {

    public final ChatActivity activity;

    public ChatLayoutListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ChatActivity chatActivity = this.activity;
        Objects.requireNonNull(chatActivity);
        // the layout got shorter than before
        if (bottom < oldBottom) {
            RecyclerView recyclerView = chatActivity.mRv;
            // Keeps the newest message in view above the keyboard.
            recyclerView.postDelayed(() -> recyclerView.scrollToPosition(chatActivity.messages.size() - 1), 10L);
        }
    }
}
