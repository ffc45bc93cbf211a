package adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.aitiming.R;
import com.chat.aitiming.model.ChatListEntity;

import java.util.ArrayList;

import adapterlisteners.ItemChildClickListener;

/**
 * The chat list: the user's questions and the answers, each in its own row layout. A click on an
 * answer's copy, delete, listen or share goes to itemCallback with the message's position.
 */
public class MessageAdapter extends BaseMultiItemQuickAdapter<ChatListEntity, BaseViewHolder> {
    /**
     * May be null, and child clicks are then dropped. The click lambda reads this field at click
     * time, so it can be set after construction.
     */
    public ItemChildClickListener itemCallback;

    public MessageAdapter(ArrayList<ChatListEntity> data) {
        super(data);
        addItemType(ChatListEntity.CHAT_MY_TYPE, R.layout.adapter_chat_list_my_layout);
        addItemType(ChatListEntity.CHAT_ANSWER_TYPE, R.layout.adapter_chat_list_answer_layout);
        // Only these four views report child clicks. A view id left out of this list never reaches
        // itemCallback.
        addChildClickViewIds(R.id.adapter_chat_list_copy_tv, R.id.adapter_chat_list_delete_tv,
                R.id.adapter_chat_list_read_tv, R.id.adapter_chat_list_share_tv);
        setOnItemChildClickListener((adapter, view, position) -> {
            if (itemCallback != null) {
                itemCallback.onItemChildClick(view, position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatListEntity item) {
        // Any item type other than CHAT_MY_TYPE uses the answer layout's text view.
        int textId = item.getItemType() == ChatListEntity.CHAT_MY_TYPE
                ? R.id.adapter_chat_list_my_tv : R.id.adapter_chat_list_answer_tv;
        holder.setText(textId, item.getMsgTable().content);
    }
}
