/*
 * Adds page titles to a fragment pager. The titles list holds one title per fragment in the order
 * they were added, and getPageTitle reads it by page index.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager whose pages carry titles, kept in add order beside the fragments.
 */
public class TabPagerAdapter extends PagerFragmentAdapter {
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages must be added through this method so that fragment and title indices stay aligned.
     */
    public void addFragment(Fragment fragment, String title) {
        addFragment(fragment);
        titles.add(title);
    }

    public int getFragmentCount() {
        return getCount();
    }

    public String getTitle(int position) {
        // Throws IndexOutOfBoundsException for a position that has no title.
        return titles.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }
}
