/*
 * Feeds a ViewPager from a list of fragments kept in insertion order. Callers add fragments with
 * addFragment, and the pager asks for the count and for each item by index.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    public PagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Only appends to the list and does not call notifyDataSetChanged. Fragments are expected to
     * be added before the pager reads the count.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
