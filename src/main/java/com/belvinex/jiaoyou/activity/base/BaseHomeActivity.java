/*
 * Sets up a profile-style page with a square, screen-width collapsing header, and fills it from
 * model data. setContentView styles the toolbar, sizes the header and registers an offset
 * listener. That listener switches the toolbar between a transparent look with light icons and a
 * white look with dark icons through setStatusBarStyle, and barStyle tracks which look is
 * currently applied. Callers fill the page with bindUserInfo, setUserTags, setPictures, setGifts
 * and setAnswers. The public view fields are never assigned here, but setContentView as written
 * dereferences appBarLayout, collapsingToolbar and headerContent, so those fields must already be
 * set when it runs.
 */
package com.belvinex.jiaoyou.activity.base;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.CityModel;
import com.belvinex.jiaoyou.model.CountryModel;
import com.belvinex.jiaoyou.model.EduModel;
import com.belvinex.jiaoyou.model.EmotionModel;
import com.belvinex.jiaoyou.model.GiftRecordModel;
import com.belvinex.jiaoyou.model.JobModel;
import com.belvinex.jiaoyou.model.MyAnswerModel;
import com.belvinex.jiaoyou.model.PictureModel;
import com.belvinex.jiaoyou.model.ProvinceModel;
import com.belvinex.jiaoyou.model.UsersTagModel;
import com.belvinex.jiaoyou.ui.widget.TagView;
import com.belvinex.jiaoyou.widget.rewrite.NoTouchEventTagContainerLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import statusbar.StatusBarHelper;

import app.adapter.GiftRecordAdapter;
import app.adapter.MyAnswerAdapter2;
import app.adapter.PicturePagerAdapter;

import app.refresh.view.CircleIndicator;

import util.DateFormatter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.core.Navigator;
import app.core.UserSession;

public class BaseHomeActivity extends BaseActivity {
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public LinearLayout headerContent;
    public ViewPager viewPager;
    public LinearLayout signatureLayout;

    public TagView extraTag;
    public TagView pictureCountTag;
    public TagView timeTag;
    public TagView genderTag;
    public RecyclerView answerList;
    public RecyclerView giftList;
    public MagicIndicator magicIndicator;
    public TextView nameText;
    public TextView descText;
    public NoTouchEventTagContainerLayout tagContainer;
    public LinearLayout tagsContainer;
    public ItemView ageItem;
    public ItemView locationItem;
    public ItemView jobItem;
    public ItemView educationItem;
    public ItemView emotionItem;
    public TextView onlineStatusText;
    public TextView distanceText;
    public View distanceLayout;

    public MenuItem actionMenuItem;
    public GiftRecordAdapter giftAdapter;
    /**
     * Holds 0 or 1, the style setStatusBarStyle last applied. It starts at 0 to match the
     * transparent look set in onCreate and setContentView, so a first call with 0 does nothing.
     */
    public int barStyle = 0;

    /**
     * The 85dp starting value is replaced in adjustHeaderLayout by the status bar height plus the
     * action bar height.
     */
    public int toolbarHeight = SizeUtils.dp2px(85.0F);
    public final int baseFlag;

    /**
     * baseFlag is fixed at 0. It is added to the scrim trigger and cancels out again in
     * onAppBarOffsetChanged, so it shifts the point where the toolbar changes style.
     */
    public BaseHomeActivity() {
        baseFlag = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status icons here match barStyle's starting value of 0.
        StatusBarHelper.setLightStatusIcons(this);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // ImmersionBar's titleBar pads the toolbar by the status bar height, so the toolbar can
        // sit under a transparent status bar.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarColor(android.R.color.transparent)
                .init();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        }
        // Runs after super.setContentView so that the header views exist before they are measured
        // or hooked.
        adjustHeaderLayout();
        initAppBarListener();
    }

    public void adjustHeaderLayout() {
        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        // Setting the app bar height to the screen width makes the header square, for example 1080
        // by 1080 pixels on a screen 1080 pixels wide.
        params.height = ScreenUtils.getScreenWidth();
        appBarLayout.setLayoutParams(params);
        toolbarHeight = BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight();
        // The scrim appears once the visible header height drops to the toolbar height plus
        // baseFlag.
        collapsingToolbar.setScrimVisibleHeightTrigger(baseFlag + toolbarHeight);
        // When the Navigator mode flag is set, the header content is hidden. bindUserInfo checks
        // the same flag to hide extraTag.
        if (Navigator.getInstance().isReviewMode()) {
            headerContent.setVisibility(View.GONE);
        }
    }

    public void initAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    // Switches the toolbar style once the header has scrolled past the scrim trigger
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // This reduces to the total scroll range minus baseFlag. With a range of 840 and baseFlag
        // 0, style 1 applies only at an offset of -840, when the header is fully collapsed.
        int maxOffset = appBarLayout.getTotalScrollRange() - (collapsingToolbar.getScrimVisibleHeightTrigger() - toolbarHeight);
        if (Math.abs(verticalOffset) >= maxOffset) {
            setStatusBarStyle(1);
        } else {
            setStatusBarStyle(0);
        }
    }

    /**
     * The whole body sits in one try block, so the first exception, such as a null view, stops
     * every later field from updating and only prints a stack trace. The online flag controls
     * extraTag, while isOnline controls the status text.
     */
    public void bindUserInfo(int id, String nickname, String desc, long birthday, int gender, boolean online,
            JobModel job, ProvinceModel province, CityModel city, EduModel edu, EmotionModel emotion,
            boolean isOnline, String lastOnlineTime, double distance, CountryModel country) {
        try {
            if (titleView != null && nickname != null) {
                titleView.setText(nickname);
            }
            nameText.setText(nickname);
            // The numeric id is shown in ageItem. The age itself is shown in genderTag further
            // down.
            ageItem.setCenterText(String.valueOf(id));
            if (!TextUtils.isEmpty(desc)) {
                signatureLayout.setVisibility(View.VISIBLE);
                descText.setText(desc);
            } else {
                signatureLayout.setVisibility(View.GONE);
            }
            // Province and city are joined with a space, for example "A" and "B" give "A B". A
            // city alone gives " B" with a leading space, and when both are missing locationItem
            // keeps its earlier text.
            StringBuilder builder = new StringBuilder();
            if (province != null && !TextUtils.isEmpty(province.name)) {
                builder.append(province.name);
            }
            if (city != null && !TextUtils.isEmpty(city.name)) {
                builder.append(" ");
                builder.append(city.name);
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                locationItem.setCenterText(builder.toString());
            }
            if (job != null) {
                jobItem.setCenterText(job.name);
            }
            if (edu != null) {
                educationItem.setCenterText(edu.name);
            }
            if (emotion != null) {
                emotionItem.setCenterText(emotion.name);
            }
            // The age is computed from birthday as epoch milliseconds. A gender of 1 or 0 picks
            // the icon and background, and any other value leaves them as they were.
            genderTag.setText(String.valueOf(DateFormatter.getAge(new Date(birthday))));
            if (gender == 1) {
                genderTag.setIconResource(R.mipmap.ic_male);
                genderTag.setBackgroundColor(getResources().getColor(R.color.tag_view_color_male));
            } else if (gender == 0) {
                genderTag.setIconResource(R.mipmap.ic_female);
                genderTag.setBackgroundColor(getResources().getColor(R.color.tag_view_color_female));
            }
            timeTag.setText(TimeUtils.getZodiac(birthday));
            if (online && !Navigator.getInstance().isReviewMode()) {
                extraTag.setVisibility(View.VISIBLE);
            } else {
                extraTag.setVisibility(View.GONE);
            }
            // When the user is offline, lastOnlineTime is shown, falling back to the offline label
            // when it is empty. The text is green when online and grey otherwise.
            onlineStatusText.setText(isOnline ? "在线" : TextUtils.isEmpty(lastOnlineTime) ? "离线" : lastOnlineTime);
            onlineStatusText.setTextColor(Color.parseColor(isOnline ? "#42DB2A" : "#999999"));
            // A session user must exist first. Distance is then shown in kilometres when it is
            // positive or the profile is the session user's own, for example 2500 meters is passed
            // to the format as 2.5. Otherwise the first non-empty name among country, city and
            // province is shown, and failing all of them both distance views are hidden.
            if (UserSession.getInstance().getUser() != null && (distance > 0 || id == UserSession.getInstance().getUser().uid)) {
                distanceText.setText(getString(R.string.distance_km_format, distance / 1000));
            } else if (country != null && !TextUtils.isEmpty(country.name)) {
                distanceText.setText(country.name);
            } else if (city != null && !TextUtils.isEmpty(city.name)) {
                distanceText.setText(city.name);
            } else if (province != null && !TextUtils.isEmpty(province.name)) {
                distanceText.setText(province.name);
            } else {
                distanceLayout.setVisibility(View.GONE);
                distanceText.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void setUserTags(List<UsersTagModel> tags) {
        // Null or empty lists hide the tag section.
        if (tags != null && tags.size() > 0) {
            String[] tagColors = getResources().getStringArray(R.array.tag_colors);
            List<String> tagList = new ArrayList<>();
            List<int[]> colorList = new ArrayList<>();
            for (UsersTagModel tag : tags) {
                // Each tag gets a colour picked at random from the tag_colors array, so colours
                // change on every call. In the array, -1 is the int value of opaque white.
                int color = Color.parseColor(tagColors[(int) (Math.random() * tagColors.length)]);
                colorList.add(new int[]{color, color, -1, color});
                tagList.add(tag.name);
            }
            tagContainer.setTags(tagList, colorList);
            tagsContainer.setVisibility(View.VISIBLE);
        } else {
            tagsContainer.setVisibility(View.GONE);
        }
    }

    private void selectPicture(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * pictures must not be null because its size is read straight away. Each call adds another
     * page-change listener without removing earlier ones.
     */
    public void setPictures(List<PictureModel> pictures) {
        PicturePagerAdapter adapter = new PicturePagerAdapter(this, pictures);
        viewPager.setAdapter(adapter);
        // The counter starts at "1 of n". onPageSelected turns the zero-based position into a
        // 1-based one, so position 2 of 5 pictures shows 3 of 5.
        pictureCountTag.setText(getString(R.string.picture_num_format, 1, pictures.size()));
        CircleIndicator navigator = new CircleIndicator(this);
        navigator.setMinRadius(SizeUtils.dp2px(3.0F));
        navigator.setMaxRadius(SizeUtils.dp2px(3.3f));
        navigator.setCircleCount(pictures.size());
        navigator.setNormalCircleColor(Color.parseColor("#80FFFFFF"));
        navigator.setSelectedCircleColor(Color.WHITE);
        // Clicking a circle jumps the pager to that picture through selectPicture.
        navigator.setCircleClickListener(this::selectPicture);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                pictureCountTag.setText(getString(R.string.picture_num_format, position + 1, pictures.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        magicIndicator.setNavigator(navigator);
        // The bind forwards the pager's scroll and selection events to the indicator so that the
        // highlighted circle follows the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    // 0: transparent toolbar with light icons, 1: white toolbar with dark icons
    public void setStatusBarStyle(int style) {
        try {
            // The check against barStyle turns repeat calls into no-ops, which matters because the
            // offset listener fires on every scroll step. Style values other than 0 and 1 are
            // ignored.
            if (style == 0 && style != barStyle) {
                toolbar.setBackgroundColor(Color.TRANSPARENT);
                com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(android.R.color.transparent).init();
                StatusBarHelper.setLightStatusIcons(this);
                toolbar.setNavigationIcon(R.mipmap.ic_back_white);
                titleView.setTextColor(Color.WHITE);
                if (actionMenuItem != null && actionMenuItem.getIcon() != null) {
                    // mutate gives the icon its own drawable state, so the tint does not leak to
                    // other users of the same drawable.
                    actionMenuItem.getIcon().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
                // barStyle is updated last. If an earlier step throws, barStyle keeps its old
                // value and the next call tries the switch again.
                barStyle = 0;
            } else if (style == 1 && style != barStyle) {
                toolbar.setBackgroundColor(Color.WHITE);
                com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(android.R.color.white).init();
                StatusBarHelper.setDarkStatusIcons(this);
                toolbar.setNavigationIcon(R.mipmap.ic_back_black);
                titleView.setTextColor(Color.BLACK);
                if (actionMenuItem != null && actionMenuItem.getIcon() != null) {
                    actionMenuItem.getIcon().mutate().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                }
                barStyle = 1;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setGifts(List<GiftRecordModel> gifts) {
        giftAdapter = new GiftRecordAdapter(gifts);
        giftList.setAdapter(giftAdapter);
        // The touch listener returns false so the list still scrolls normally. Lifting a finger
        // also fires headerContent's click handler.
        giftList.setOnTouchListener(this::onListTouch);
    }

    private boolean onListTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            headerContent.performClick();
        }
        return false;
    }

    public View createEmptyView(@StringRes int titleRes, @StringRes int tipRes) {
        // giftList's parent is passed only so the inflated view gets matching layout params. It is
        // not attached, so the caller must add it somewhere.
        View view = getLayoutInflater().inflate(R.layout.empty_view_06, (ViewGroup) giftList.getParent(), false);
        TextView titleTextView = view.findViewById(R.id.tv1);
        TextView tipTextView = view.findViewById(R.id.tv2);
        titleTextView.setText(titleRes);
        tipTextView.setText(tipRes);
        return view;
    }

    /**
     * Inflates against the given parent without attaching, for use as the answer adapter's empty
     * view.
     */
    public final View createEmptyAnswerView(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.empty_view_03, parent, false);
        TextView titleTextView = view.findViewById(R.id.tv1);
        titleTextView.setText(R.string.empty_answer_question_tips);
        return view;
    }

    public void setAnswers(List<MyAnswerModel> models) {
        try {
            BaseQuickAdapter<MyAnswerModel, BaseViewHolder> answerAdapter2 = new MyAnswerAdapter2(models);
            View emptyView = createEmptyAnswerView((ViewGroup) answerList.getParent());
            // The adapter shows this view in place of rows when models is empty. Any exception
            // here is printed and leaves answerList without a new adapter.
            answerAdapter2.setEmptyView(emptyView);
            answerList.setAdapter(answerAdapter2);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
