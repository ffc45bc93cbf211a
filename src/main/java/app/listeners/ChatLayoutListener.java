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
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ChatActivity chatActivity = this.activity;
        int position = ChatActivity.defaultPosition;
        Objects.requireNonNull(chatActivity);
        // the layout got shorter than before
        if (i4 < i8) {
            RecyclerView recyclerView = chatActivity.mRv;
            // Keeps the newest message in view above the keyboard.
            recyclerView.postDelayed(() -> recyclerView.scrollToPosition(chatActivity.messages.size() - 1), 10L);
        }
    }
}
