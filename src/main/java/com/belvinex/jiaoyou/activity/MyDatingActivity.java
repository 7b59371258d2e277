/*
 * Shows two pages of dating lists in a ViewPager with a MagicIndicator tab strip above them,
 * opening on the page given by the tab_position extra. onCreate hides the action bar title, reads
 * the start tab, then builds the pager. That order matters because setupViewPager ends by
 * selecting tabPosition. The navigator adapter draws tab titles and an underline from the pager
 * adapter, and ViewPagerHelper keeps the strip in step with swipes.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBar;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.fragment.DatingFragment01;
import com.belvinex.jiaoyou.fragment.DatingFragment02;

import app.adapter.TabPagerAdapter;

import app.ui.binding.DatingActivityBinding;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import util.DensityUtil2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.refresh.view.ScaleHeader;

public class MyDatingActivity extends BaseActivity {

    public DatingActivityBinding binding;
    /**
     * Index of the page to open, from the tab_position extra with a default of 0; 0 is the first
     * fragment added and 1 the second.
     */
    public int tabPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DatingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }

        loadTabPosition();
        setupViewPager();
    }

    public final void loadTabPosition() {
        tabPosition = getIntent().getIntExtra("tab_position", 0);
    }

    public final void setupViewPager() {
        // Pages follow addFragment order, and the strings given here are the tab titles read back
        // through getPageTitle.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DatingFragment01(), getString(R.string.dating_to_my));
        adapter.addFragment(new DatingFragment02(), getString(R.string.my_to_dating));
        binding.viewPager.setAdapter(adapter);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows the pager adapter, so adding a fragment above adds a tab
                // without any change to the navigator.
                return adapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 6 dp high and 10 dp wide, converted to pixels for the device; a 3 dp
                // radius is half the height, so the ends are fully round.
                indicator.setLineHeight(DensityUtil2.dip2px(context, 6));
                indicator.setLineWidth(DensityUtil2.dip2px(context, 10));
                indicator.setRoundRadius(DensityUtil2.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleHeader titleView = new ScaleHeader(context);
                titleView.setText(adapter.getPageTitle(index));
                titleView.setTextSize(22);
                titleView.setNormalColor(getResources().getColor(R.color.text_gray));
                titleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                // A tap only moves the pager; the indicator follows through the ViewPagerHelper
                // binding.
                titleView.setOnClickListener(view -> selectTab(index, view));
                return titleView;
            }

            private void selectTab(int index, View view) {
                binding.viewPager.setCurrentItem(index);
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Bound after both the pager and the navigator have adapters, so every page change from
        // here on moves the indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // ViewPager clamps the index to the pages it has, so a tab_position of 5 opens the second
        // page.
        binding.viewPager.setCurrentItem(tabPosition);
    }

}
