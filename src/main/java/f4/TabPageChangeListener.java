package f4;

import androidx.viewpager.widget.ViewPager;

import com.chat.aitiming.fragments.AiFragment;
import com.chat.aitiming.model.AiTabModel;

/**
 * Keeps the AI tab row in step with the page shown: the page's tab is checked and scrolled to.
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AiFragment fragment;

    public TabPageChangeListener(AiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Every tab is set, so exactly one stays checked. A position past the end of the list
        // checks none.
        for (int i = 0; i < fragment.tabs.size(); i++) {
            AiTabModel tab = fragment.tabs.get(i);
            tab.setChecked(i == position);
        }
        // The whole list is rebound because two rows change: the tab that was checked and the one
        // now checked.
        fragment.tabAdapter.notifyDataSetChanged();
        // Only brings the tab into view, without animation.
        fragment.mTabRv.scrollToPosition(position);
    }

    /**
     * Required by the interface; nothing is needed on scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
