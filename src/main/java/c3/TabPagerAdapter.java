/*
 * Serves the given list's entries by position; every entry must be a Fragment, and the count
 * follows the list's current size.
 */
package c3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The AI tab's pages, one fragment each.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList pages;

    public TabPagerAdapter(FragmentManager fm, ArrayList pages) {
        // Only the visible page is resumed; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
