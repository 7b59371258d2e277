/*
 * Hosts the second bottom-navigation tab: a toolbar, a view pager with two child fragments, and a
 * tab strip drawn by a MagicIndicator CommonNavigator. setupTabs hides the action bar's up arrow,
 * fills a TabPagerAdapter, then builds a navigator whose title and indicator views are created
 * from that adapter's count and titles. Title taps move the pager through onTitleClick, and
 * ViewPagerHelper.bind moves the strip when the pager is swiped. As in the first tab, the view is
 * inflated once and cached in rootView.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.fragment.base.BaseNavFragment;

import app.adapter.TabPagerAdapter;

import app.ui.binding.MainNavBinding;

import app.refresh.view.ScaleHeader;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import util.DensityUtil2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainNavFragment02 extends BaseNavFragment {

    public MainNavBinding binding;

    public final void setupTabs() {
        try {
            // The cast assumes the host is an AppCompatActivity; a null activity or a missing
            // action bar just skips the up-arrow change.
            final AppCompatActivity context = (AppCompatActivity) getActivity();
            if (context != null) {
                final ActionBar actionBar = context.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }

            if (getActivity() != null) {
                // The child fragment manager ties both pages to this fragment's lifecycle.
                final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
                adapter.addFragment(new MainNavFragment02_01(), "同城");
                adapter.addFragment(new MainNavFragment02_02(), "瞬间");
                binding.viewPager.setAdapter(adapter);

                CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        // The tab count comes from the adapter, so a page added to the adapter
                        // gets its own title without changes here.
                        return adapter.getFragmentCount();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int i) {
                        // Each title shows the adapter title for its index at size 22, drawn in
                        // text_gray when unselected and black when selected.
                        final ScaleHeader titleView = new ScaleHeader(context);
                        titleView.setText(adapter.getTitle(i));
                        titleView.setTextSize(22);
                        titleView.setNormalColor(getResources().getColor(R.color.text_gray));
                        titleView.setSelectedColor(getResources().getColor(android.R.color.black));
                        // The lambda captures i, so each title selects its own page.
                        titleView.setOnClickListener(v -> onTitleClick(i, v));
                        return titleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // The indicator is a rounded black line whose height, width and corner
                        // radius are given in dp and converted with DensityUtil2.dip2px; its start
                        // edge moves with an accelerating curve and its end edge with a
                        // decelerating one.
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(2);
                        indicator.setLineHeight(DensityUtil2.dip2px(context, 5));
                        indicator.setLineWidth(DensityUtil2.dip2px(context,8));
                        indicator.setRoundRadius(DensityUtil2.dip2px(context,3));
                        indicator.setStartInterpolator(new AccelerateInterpolator());
                        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                        indicator.setColors(getResources().getColor(android.R.color.black));
                        return indicator;
                    }

                    private void onTitleClick(int index, View view) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                // The navigator must be set on the view before ViewPagerHelper.bind links it to
                // the pager.
                binding.magicIndicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

                // Opens on the first tab.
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
            binding = MainNavBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            initToolbar(R.string.bottom_navigation_title_02, R.id.fragment_actionbar_02);

            setupTabs();
        }
        // Detaches a reused view from any previous container before returning it, since Android
        // will not add a view that already has a parent.
        final ViewGroup vp = (ViewGroup) rootView.getParent();
        if (vp != null) {
            vp.removeView(rootView);
        }
        return rootView;
    }
}
