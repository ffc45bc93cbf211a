/*
 * Shows each tab's name, styled by its checked flag, and forwards item clicks to clickListener if
 * one is set.
 */
package c3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.aitiming.R;
import com.chat.aitiming.model.AiTabModel;

import java.util.ArrayList;

/**
 * The AI tab row; the checked tab is drawn selected.
 */
public class TabAdapter extends BaseQuickAdapter<AiTabModel, BaseViewHolder> {
    public OnItemClickListener clickListener;

    public TabAdapter(ArrayList<AiTabModel> data) {
        super(R.layout.adapter_ai_tab_layout, data);
        setOnItemClickListener((adapter, view, position) -> {
            if (clickListener != null) clickListener.onItemClick(adapter, view, position);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, AiTabModel item) {
        holder.setText(R.id.adapter_ai_tab_tv, item.getTabName());
        // Background and text colour are both set on every bind, so a recycled row never keeps
        // another tab's selected look; a checked tab gets white text and the others 0xFF212121.
        holder.setBackgroundResource(R.id.adapter_ai_tab_tv,
                item.isChecked() ? R.drawable.ai_tab_select_background : R.drawable.ai_tab_unselect_background);
        holder.setTextColor(R.id.adapter_ai_tab_tv, item.isChecked() ? 0xFFFFFFFF : 0xFF212121);
    }
}
