/*
 * Hosts the first bottom-navigation tab: a toolbar above a view pager holding one child page, the
 * recommended-users list. The view is built once and cached in rootView, so later onCreateView
 * calls return the same view.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.fragment.base.BaseNavFragment;

import app.adapter.TabPagerAdapter;

import app.ui.binding.FragmentMainNav01Binding;

public class MainNavFragment01 extends BaseNavFragment {

    public FragmentMainNav01Binding binding;

    public final void setupPager() {
        try {
            if (getActivity() != null) {
                // Using the child fragment manager makes the page fragments belong to this
                // fragment rather than to the activity.
                final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
                adapter.addFragment(new MainNavFragment01_01(), "");
                binding.viewPager.setAdapter(adapter);
                binding.viewPager.setCurrentItem(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            binding = FragmentMainNav01Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            initToolbar(R.string.bottom_navigation_title_01, R.id.fragment_actionbar_01);

            setupPager();
        }
        // A cached view may still be attached to its previous container; detaching it first avoids
        // the error Android raises when a view that already has a parent is added again.
        final ViewGroup vp = (ViewGroup) rootView.getParent();
        if (vp != null) {
            vp.removeView(rootView);
        }
        return rootView;
    }
}
