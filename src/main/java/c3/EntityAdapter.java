/*
 * Feeds a sectioned list in which header entries carry a category name and child entries a prompt.
 * Item clicks are forwarded to clickListener, which can be set or replaced after construction.
 */
package c3;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.aitiming.R;
import com.chat.aitiming.model.AiEntity;
import com.chat.aitiming.model.AiModel;

import java.util.ArrayList;

/**
 * The AI prompt list: a category name as header, then its prompts (text and first question).
 */
public class EntityAdapter extends BaseSectionQuickAdapter<AiEntity, BaseViewHolder> {
    public OnItemClickListener clickListener;

    public EntityAdapter(ArrayList data) {
        super(R.layout.adapter_ai_list_head_layout, R.layout.adapter_ai_child_layout, data);
        // clickListener is read on each click, so a listener set later still gets clicks, and a
        // click with none set is ignored.
        setOnItemClickListener((adapter, view, position) -> {
            if (clickListener != null) clickListener.onItemClick(adapter, view, position);
        });
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, AiEntity item) {
        // A header entry's data must be a String.
        holder.setText(R.id.adapter_ai_list_head_tv, (String) item.getData());
    }

    @Override
    protected void convert(BaseViewHolder holder, AiEntity item) {
        // A child's data must be a prompt with at least one question, because the first question
        // is shown as its content.
        AiModel.CategoriesDTO.PromptsDTO prompt = (AiModel.CategoriesDTO.PromptsDTO) item.getData();
        holder.setText(R.id.adapter_ai_list_title_tv, prompt.getText());
        holder.setText(R.id.adapter_ai_list_content_tv, prompt.getQuestions().get(0));
    }
}
