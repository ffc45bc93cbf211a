package f4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.aitiming.fragments.AiAllFragment;
import com.chat.aitiming.model.AiEntity;

/**
 * A prompt tapped in the all-categories list opens the chat on it (its question flow); headers do
 * nothing.
 */
public final class AiAllClickListener implements OnItemClickListener {
    public final AiAllFragment fragment;

    public AiAllClickListener(AiAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes fragment.entities, and the adapter argument is unused. The cast
        // requires every entry to be an AiEntity.
        AiEntity entity = (AiEntity) fragment.entities.get(position);
        if (!entity.isHeader()) {
            // Shares openChat with the category list, so both start the chat with the same extras.
            AiDetailsClickListener.openChat(fragment, entity);
        }
    }
}
