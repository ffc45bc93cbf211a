package androidx.fragment.app;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.aitiming.fragments.AiFragment;

/**
 * A tapped AI tab shows its page; the page listener then checks the tab.
 */
public final class TabClickListener implements OnItemClickListener {
    public final AiFragment fragment;

    public TabClickListener(AiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position serves as both the tab index and the page index, so the tab list and the pages
        // must be in the same order.
        fragment.mViewPager.setCurrentItem(position);
    }
}
