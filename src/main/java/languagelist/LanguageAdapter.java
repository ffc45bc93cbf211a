/*
 * Binds each LanguageItem to an item_language_layout row and passes row clicks on to whatever
 * listener itemClickListener holds at that moment.
 */
package languagelist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.aitiming.R;

import java.util.ArrayList;

/**
 * The language rows: flag, name, and the selected row marked.
 */
public class LanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {
    /**
     * Can be set or replaced after construction; while it is null, row clicks are ignored.
     */
    public OnItemClickListener itemClickListener;

    public LanguageAdapter(ArrayList<LanguageItem> data) {
        super(R.layout.item_language_layout, data);
        // The field is read at click time, so no listener needs to exist when the adapter is
        // built.
        setOnItemClickListener((adapter, view, position) -> {
            if (itemClickListener != null) itemClickListener.onItemClick(adapter, view, position);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, LanguageItem item) {
        holder.setImageResource(R.id.iv_flag, item.flag);
        holder.setText(R.id.tv_name, item.name);
        // The row shows selection through its view's selected state. A row must be bound again for
        // a change to isSelected to appear.
        holder.getView(R.id.item_layout).setSelected(item.isSelected);
    }
}
