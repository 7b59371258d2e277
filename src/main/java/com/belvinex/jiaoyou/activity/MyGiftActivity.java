/*
 * Shows received and sent gifts as two swipeable pages under a MagicIndicator tab strip. setupTabs
 * registers the fragments with their titles and builds a navigator whose tab count, titles and
 * underline come from the pager adapter. It then binds the strip to the pager and opens on the
 * received page. The layout follows the dating tab screen but uses black for the selected title
 * and underline, and a larger title size.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.fragment.ReceiveGiftFragment;
import com.belvinex.jiaoyou.fragment.SendGiftFragment;

import app.adapter.TabPagerAdapter;

import app.ui.binding.MyGiftBinding;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import util.DensityUtil2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.refresh.view.ScaleHeader;

public class MyGiftActivity extends BaseActivity {

    public MyGiftBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTabs();
    }

    public final void setupTabs() {
        // Pages follow the order they are added: received at index 0 and sent at index 1.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ReceiveGiftFragment(), getString(R.string.receive_gift));
        adapter.addFragment(new SendGiftFragment(), getString(R.string.send_gift));
        binding.viewPager.setAdapter(adapter);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The underline is 6 dp high and 10 dp wide with a 3 dp radius, which is half its
                // height and gives round ends; sizes are converted to pixels for the device
                // density.
                indicator.setLineHeight(DensityUtil2.dip2px(context, 6));
                indicator.setLineWidth(DensityUtil2.dip2px(context, 10));
                indicator.setRoundRadius(DensityUtil2.dip2px(context, 3));
                // The start and end edges use different interpolators, so the line's two ends move
                // at different speeds during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(android.R.color.black));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleHeader titleView = new ScaleHeader(context);
                titleView.setText(adapter.getPageTitle(index));
                titleView.setTextSize(24);
                titleView.setNormalColor(getResources().getColor(R.color.text_gray));
                titleView.setSelectedColor(getResources().getColor(android.R.color.black));
                // A tap only changes the pager page; the strip follows through the ViewPagerHelper
                // binding below.
                titleView.setOnClickListener(view -> selectTab(index, view));
                return titleView;
            }

            private void selectTab(int index, View view) {
                binding.viewPager.setCurrentItem(index);
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Always opens on the received tab; this screen reads no start-tab extra.
        binding.viewPager.setCurrentItem(0);
    }

}
