/*
 * Makes a single-choice list: a tap clears the selection flag of every item except the tapped one,
 * then redraws the list.
 */
package callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.aitiming.language.LanguageActivity;

import languagelist.LanguageItem;

/**
 * A tapped language becomes the only selected one.
 */
public final class ItemClickListener implements OnItemClickListener {
    public final LanguageActivity activity;

    public ItemClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int i = 0;
        // i counts rows in list order, so with position 2 only the third item ends up selected.
        for (LanguageItem item : activity.getAdapter().getData()) {
            item.isSelected = i++ == position;
        }
        adapter.notifyDataSetChanged();
    }
}
