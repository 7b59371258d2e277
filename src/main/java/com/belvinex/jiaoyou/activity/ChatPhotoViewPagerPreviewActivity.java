/*
 * Shows the photos passed in the "photo" extra in a swipeable pager, starting at the "position"
 * extra, and lets the user tick up to nine of them for sending. Each MediaModel's selected flag is
 * what the code reads back: the checkbox writes it for the current page, refreshSelected rebuilds
 * selectedList from it, and that list feeds the thumbnail strip and the send button label. Tapping
 * a thumbnail moves the pager to that photo, tapping a photo hides or shows the toolbar and bottom
 * bar, and send returns the chosen paths plus the original flag as the activity result.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bm.library.PhotoView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.library.chattoolbar.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PhotoPreviewAdapter;
import app.ui.binding.ChatPhotoViewPagerPreviewBinding;

import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import statusbar.StatusBarHelper;

import util.ImageLoader;

public class ChatPhotoViewPagerPreviewActivity extends BaseActivity {
    /**
     * Upper bound on selectedList size, enforced in onCheckChanged and shown in the send button
     * label.
     */
    public final int maxSelect = 9;
    public List<MediaModel> mediaList;
    /**
     * Subset of mediaList whose selected flag is set, kept in mediaList order; rebuilt by
     * refreshSelected and handed to previewAdapter, which is notified after each rebuild.
     */
    public List<MediaModel> selectedList;
    public PhotoPreviewAdapter previewAdapter;
    /**
     * Whether the user asked to send originals; returned as the "original" extra.
     */
    public boolean original = false;
    public ChatPhotoViewPagerPreviewBinding binding;

    /**
     * Position i indexes selectedList, not mediaList, so the thumbnail's model is looked up in
     * mediaList by id to find its pager page; if no id matches, the pager stays where it is.
     */
    private void onPreviewItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        try {
            MediaModel item = selectedList.get(i);
            // jump the pager to the page showing the tapped thumbnail
            for (int j = 0; j < mediaList.size(); j++) {
                if (mediaList.get(j).id == item.id) {
                    binding.viewPager.setCurrentItem(j);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            int currentPos = binding.viewPager.getCurrentItem();
            // Skips calls where the model already matches the box, which happens when
            // onPageSelected or initData sets the box from the model; only a real user change
            // reaches the limit check.
            if (mediaList.get(currentPos).selected != isChecked) {
                // Example: with nine photos ticked, ticking a tenth unticks the box again; that
                // nested call arrives with isChecked false, matches the page's false flag and does
                // nothing.
                if (isChecked && selectedList.size() >= maxSelect) {
                    binding.selCheckbox.setChecked(false);
                    ToastUtils.showShort(R.string.chat_max_sel_img);
                    return;
                }
                mediaList.get(currentPos).selected = isChecked;
                refreshSelected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onOriginalClick(View view) {
        // The new state comes from the field rather than the checkbox, then is read back so field
        // and box agree.
        binding.originalImg.setChecked(!original);
        original = binding.originalImg.isChecked();
    }

    private void onSendClick(View view) {
        // list is selectedList itself, so with nothing ticked the current page is added to it and
        // sent alone.
        List<MediaModel> list = selectedList;
        if (list.size() == 0) {
            list.add(mediaList.get(binding.viewPager.getCurrentItem()));
        }
        ArrayList<String> path = new ArrayList<>();
        for (MediaModel mediaModel : list) {
            path.add(mediaModel.path);
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("photo", path);
        intent.putExtra("original", original);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void initData() {
        try {
            selectedList = new ArrayList<>();
            mediaList = getIntent().getParcelableArrayListExtra("photo");
            int position = getIntent().getIntExtra("position", 0);
            // A missing or empty list closes the screen before any adapter is built.
            if (mediaList == null || mediaList.size() <= 0) {
                finish();
                return;
            }
            if (titleView != null) {
                // Position is zero-based, so page 0 of 5 passes 1 and 5 to the format; the title
                // is set here because the page-change listener is only added later in
                // initListeners, so setCurrentItem below does not reach it.
                titleView.setText(String.format(getString(R.string.photo_view_page_num), position + 1, mediaList.size()));
                binding.selCheckbox.setChecked(mediaList.get(position).selected);
                binding.selCheckbox.jumpDrawablesToCurrentState();
            }
            PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(position);
            // The preview adapter must exist before refreshSelected, which notifies it; otherwise
            // the exception is caught and the send button is never updated.
            initPreviewAdapter();
            refreshSelected();
            // Passes the starting page's model to the thumbnail adapter, as onPageSelected does on
            // every later page change.
            previewAdapter.setSelectedMedia(mediaList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initPreviewAdapter() {
        try {
            previewAdapter = new PhotoPreviewAdapter(selectedList);
            binding.recyclerView.setAdapter(previewAdapter);
            previewAdapter.setOnItemClickListener((adapter, view, position) -> {
                ChatPhotoViewPagerPreviewActivity.this.onPreviewItemClick(adapter, view, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Same title and checkbox sync as initData, now for page i.
                if (titleView != null) {
                    titleView.setText(String.format(getString(R.string.photo_view_page_num), i + 1, mediaList.size()));
                    // Setting the box here fires onCheckChanged, which sees no difference from the
                    // model and ignores it.
                    binding.selCheckbox.setChecked(mediaList.get(i).selected);
                    // Makes the box snap to the page's state instead of animating the change.
                    binding.selCheckbox.jumpDrawablesToCurrentState();
                    previewAdapter.setSelectedMedia(mediaList.get(i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.selCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            ChatPhotoViewPagerPreviewActivity.this.onCheckChanged(compoundButton, isChecked);
        });
        binding.originalImg.setOnClickListener(view -> ChatPhotoViewPagerPreviewActivity.this.onOriginalClick(view));
        binding.send.setOnClickListener(view -> ChatPhotoViewPagerPreviewActivity.this.onSendClick(view));
    }

    public final void refreshSelected() {
        try {
            // Rebuilding from scratch keeps the strip in pager order regardless of the order in
            // which photos were ticked.
            selectedList.clear();
            for (MediaModel mediaModel : mediaList) {
                if (mediaModel.selected) {
                    selectedList.add(mediaModel);
                }
            }
            previewAdapter.notifyDataSetChanged();
            updateSendButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateSendButton() {
        try {
            if (selectedList.size() > 0) {
                // Example: three ticked photos pass 3 and 9 to the send format; with none, the
                // plain label shows and the strip is hidden.
                binding.send.setText(getString(R.string.send_img_format, selectedList.size(), maxSelect));
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.send.setText(getString(R.string.send));
                binding.recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.applyStatusBar(this);
        binding = ChatPhotoViewPagerPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        }
        initData();
        initListeners();
    }

    public void setStatusBarColor(int statusColor) {
        Window window = this.getWindow();
        // The window must draw system bar backgrounds and not be translucent for setStatusBarColor
        // to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }


    public class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Number of upcoming getItemPosition calls that answer -2; notifyDataSetChanged sets it to
         * the page count, each call counts it down, and once it reaches zero the default answer is
         * returned.
         */
        public int pendingRemoveCount = 0;

        private void toggleBars(View v) {
            // The toolbar's visibility decides the direction; the bottom bar and status bar colour
            // follow it, with black while the bars are hidden.
            if (toolbar.getVisibility() == View.VISIBLE) {
                toolbar.startAnimation(AnimationUtils.loadAnimation(ChatPhotoViewPagerPreviewActivity.this, R.anim.translate_up_in_02));
                toolbar.setVisibility(View.GONE);
                setStatusBarColor(Color.BLACK);
                binding.bottomLay.startAnimation(AnimationUtils.loadAnimation(ChatPhotoViewPagerPreviewActivity.this, R.anim.translate_up_in_01));
                binding.bottomLay.setVisibility(View.GONE);
            } else {
                toolbar.startAnimation(AnimationUtils.loadAnimation(ChatPhotoViewPagerPreviewActivity.this, R.anim.translate_down_out_02));
                toolbar.setVisibility(View.VISIBLE);
                setStatusBarColor(getResources().getColor(R.color.photoview_colorPrimary));
                binding.bottomLay.startAnimation(AnimationUtils.loadAnimation(ChatPhotoViewPagerPreviewActivity.this, R.anim.translate_down_out_01));
                binding.bottomLay.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (pendingRemoveCount > 0) {
                pendingRemoveCount--;
                // -2: the page is gone and gets rebuilt
                return -2;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            // every current page is rebuilt once after a data change
            pendingRemoveCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mediaList == null ? 0 : mediaList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // matches page to view.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_view, container, false);
            // If loading fails, the inflated page is still added, so the pager always gets a view
            // for the position.
            try {
                final MediaModel mediaInfo = mediaList.get(position);
                final PhotoView photoView = view.findViewById(R.id.iv_photo);
                photoView.enable();
                ImageLoader.load(container.getContext(), photoView, mediaInfo.path);
                photoView.setOnClickListener(v -> toggleBars(v));
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }
    }
}
