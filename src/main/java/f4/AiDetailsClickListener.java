package f4;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.aitiming.activity.ChatActivity;
import com.chat.aitiming.fragments.AiDetailsFragment;
import com.chat.aitiming.model.AiEntity;

import java.io.Serializable;

/**
 * A prompt tapped in one category's list opens the chat on it; the header does nothing.
 */
public final class AiDetailsClickListener implements OnItemClickListener {
    public final AiDetailsFragment fragment;

    public AiDetailsClickListener(AiDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes fragment.entities; every entry must be an AiEntity.
        AiEntity entity = (AiEntity) fragment.entities.get(position);
        if (!entity.isHeader()) {
            // openChat is package-private and static so that AiAllClickListener can call it too.
            openChat(fragment, entity);
        }
    }

    /** ChatActivity reads the prompt back from "aiData" when "isAi" is set. */
    static void openChat(Fragment fragment, AiEntity entity) {
        Intent intent = new Intent(fragment.getContext(), ChatActivity.class);
        intent.putExtra("isAi", true);
        // The cast requires the data to be Serializable; otherwise a ClassCastException is thrown
        // here.
        intent.putExtra("aiData", (Serializable) entity.getData());
        fragment.startActivity(intent);
    }
}
