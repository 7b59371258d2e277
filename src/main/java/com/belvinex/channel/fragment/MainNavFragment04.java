/*
 * Channel variant of the base fourth tab fragment; it replaces the given toolbar title with the
 * channel's own title string.
 */
package com.belvinex.channel.fragment;

import com.belvinex.jiaoyou.R;

public class MainNavFragment04 extends com.belvinex.jiaoyou.fragment.MainNavFragment04 {


    // 使用渠道包的底部导航标题
    @Override
    public void initToolbar(int pTitle, int pRightImage) {
        super.initToolbar(R.string.channel_bottom_navigation_title_04 , pRightImage);
    }

}
