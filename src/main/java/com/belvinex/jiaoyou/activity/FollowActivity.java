/*
 * Hosts two tabs, the follow list and the fans list, in a pager with a tab strip above it.
 * onCreate reads the starting tab from the "tab_position" intent extra before calling initTabs.
 * initTabs fills the pager adapter, builds a navigator whose titles and count come from that
 * adapter, binds the strip to the pager and then selects initialTab. readTabPosition must run
 * first because initTabs ends by reading initialTab.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBar;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.fragment.FansListFragment;
import com.belvinex.jiaoyou.fragment.FollowListFragment;

import app.adapter.TabPagerAdapter;

import app.ui.binding.FollowActivityBinding;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import util.DensityUtil2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.refresh.view.ScaleHeader;

public class FollowActivity extends BaseActivity {
    public FollowActivityBinding binding;
    /**
     * Index of the tab shown first: 0 for the follow list and 1 for the fans list, following the
     * addFragment order. It defaults to 0 when the extra is absent.
     */
    public int initialTab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FollowActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hides the action bar's up arrow when an action bar exists.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        readTabPosition();
        initTabs();
    }

    public final void initTabs() {
        final TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        FollowListFragment followFragment = new FollowListFragment();
        tabAdapter.addFragment(followFragment, getString(R.string.follow));
        FansListFragment fansFragment = new FansListFragment();
        tabAdapter.addFragment(fansFragment, getString(R.string.fan));
        binding.viewPager.setAdapter(tabAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip's tab count comes from the pager adapter, so a fragment added above
                // automatically gets its own title.
                return tabAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The indicator is 6 dp high and 10 dp wide with a 3 dp corner radius. Because the
                // radius is half the height, the ends are fully rounded.
                indicator.setLineHeight(DensityUtil2.toPx(context, 6.0));
                indicator.setLineWidth(DensityUtil2.toPx(context, 10.0));
                indicator.setRoundRadius(DensityUtil2.toPx(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // The leading edge moves with acceleration and the trailing edge with deceleration
                // by a factor of 2, so the line stretches and then shrinks as it moves between
                // tabs.
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleHeader titleView = new ScaleHeader(context);
                titleView.setText(tabAdapter.getPageTitle(index));
                titleView.setTextSize(22f);
                titleView.setNormalColor(getResources().getColor(R.color.text_gray));
                titleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                // Tapping a title switches the pager to that tab's index, which the listener
                // captures.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip in step with swipes on the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Selected after binding, so the strip moves to the starting tab as well.
        binding.viewPager.setCurrentItem(initialTab);
    }

    public final void readTabPosition() {
        Intent intent = getIntent();
        initialTab = intent.getIntExtra("tab_position", 0);
    }
}
