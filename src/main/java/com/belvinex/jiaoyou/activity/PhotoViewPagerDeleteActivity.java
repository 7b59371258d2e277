/*
 * Shows the photos passed in "picture_urls" in a full-screen pager, starting at "position", and
 * lets the user delete the current one after a confirmation. The edited list is returned as
 * RESULT_OK under the same key on back, on home, or when the last photo is deleted. The adapter
 * reads mediaList directly, so a removal becomes visible once notifyDataSetChanged forces the
 * pages to rebuild. Tapping a photo hides or shows the toolbar and switches the status bar colour.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarHelper;

import app.ui.binding.PhotoViewPagerDeleteBinding;

import util.AlertDialogHelper;
import util.ImageLoader;

public class PhotoViewPagerDeleteActivity extends BaseActivity {

	/**
	 * 当前页面的列表类
	 */
	public List<LocalMedia> mediaList;
	/**
	 * Reads the activity's mediaList field rather than holding its own copy.
	 */
	public PhotoPagerAdapter pagerAdapter;
	public PhotoViewPagerDeleteBinding binding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarHelper.setup(this);
		binding = PhotoViewPagerDeleteBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		if (toolbar != null) {
			toolbar.setNavigationIcon(R.mipmap.ic_back_white);
		}

		initMediaList();
		addPageChangeListener();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.delete_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// After the delete item opens the dialog, the return value comes from super; home returns
		// true itself.
		if (itemId == R.id.delete) {
			showDeleteConfirm();
		} else if (itemId == android.R.id.home) {
			finishWithResult();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 选中页数的监听
	 */
	public final void addPageChangeListener() {
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				if (titleView != null) {
					// Positions start at 0, so page 0 of 3 gives the values 1 and 3.
					titleView.setText(String.format(getString(R.string.photo_view_page_num), (position + 1), mediaList.size()));
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	public final void showDeleteConfirm() {
		AlertDialogHelper.showConfirm(this, R.string.tips, R.string.photo_view_delete_image_tips, R.string.ok, this::onDeleteConfirmed, R.string.cancel,
				PhotoViewPagerDeleteActivity::dismissDialog);
	}

	private void onDeleteConfirmed(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
			// Removes the photo at the pager's current index. The title below is read after
			// notifyDataSetChanged, so it shows the page the pager lands on.
			mediaList.remove(binding.viewPager.getCurrentItem());
			if (mediaList == null || mediaList.size() == 0) {
				// Deleting the last photo returns the now-empty list instead of leaving an empty
				// pager.
				finishWithResult();
				return;
			}
			// 刷新页面
			pagerAdapter.notifyDataSetChanged();
			if (titleView != null) {
				titleView.setText(String.format(getString(R.string.photo_view_page_num), (binding.viewPager.getCurrentItem() + 1), mediaList.size()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭页面并返回数据
	 */
	public final void finishWithResult() {
		Intent intent = new Intent();
		// Uses the same key the list was read from, so the caller reads back the edited list.
		intent.putParcelableArrayListExtra("picture_urls", (ArrayList<? extends Parcelable>) mediaList);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 设置当前页面的列表类
	 */
	public final void initMediaList() {
		mediaList = getIntent().getParcelableArrayListExtra("picture_urls");
		int position = getIntent().getIntExtra("position", 0);
		// A missing or empty list closes the screen without setting a result; position defaults to
		// 0.
		if (mediaList == null || mediaList.size() <= 0) {
			finish();
			return;
		}
		if (titleView != null) {
			titleView.setText(String.format(getString(R.string.photo_view_page_num), (position + 1), mediaList.size()));
		}
		pagerAdapter = new PhotoPagerAdapter();
		binding.viewPager.setAdapter(pagerAdapter);
		binding.viewPager.setCurrentItem(position);
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

		/**
		 * Counts how many getItemPosition calls are still to be answered with POSITION_NONE.
		 */
		public int pendingRemoveCount = 0;

		// 数据变化后让已有页面全部重建
		@Override
		public int getItemPosition(@NonNull Object object) {
			// -2 is POSITION_NONE, which makes ViewPager destroy the page and instantiate it
			// again. For example, after deleting one of 3 photos, the counter is 2, so up to two
			// existing pages are rebuilt instead of keeping stale images.
			if (pendingRemoveCount > 0) {
				pendingRemoveCount--;
				return -2;
			}
			return super.getItemPosition(object);
		}

		// 刷新数据
		@Override
		public void notifyDataSetChanged() {
			// The counter is set before super, because super makes ViewPager query
			// getItemPosition.
			pendingRemoveCount = getCount();
			super.notifyDataSetChanged();
		}

		// 页数
		@Override
		public int getCount() {
			return mediaList == null ? 0 : mediaList.size();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}

		// 创建页面
		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			LocalMedia media = mediaList.get(position);
			View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_view, container, false);
			PhotoView imageView = itemView.findViewById(R.id.iv_photo);
			imageView.enable();
			// 加载图片
			ImageLoader.load(container.getContext(), imageView, media.getPath());
			imageView.setOnClickListener(this::toggleToolbarVisibility);
			container.addView(itemView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
			// The page view itself is the key object. This is why isViewFromObject compares identity and
			// destroyItem casts it back to View.
			return itemView;
		}

		private void toggleToolbarVisibility(View v) {
			// When hiding, the toolbar slides up and the status bar turns black; when showing, the
			// bar returns to the photoview primary colour.
			if (toolbar.getVisibility() == View.VISIBLE) {
				toolbar.startAnimation(AnimationUtils.loadAnimation(PhotoViewPagerDeleteActivity.this, R.anim.translate_up_in_02));
				toolbar.setVisibility(View.GONE);
				setStatusBarColor(Color.BLACK);
			} else {
				toolbar.startAnimation(AnimationUtils.loadAnimation(PhotoViewPagerDeleteActivity.this, R.anim.translate_down_out_02));
				toolbar.setVisibility(View.VISIBLE);
				setStatusBarColor(getResources().getColor(R.color.photoview_colorPrimary));
			}
		}

		// 移除页面
		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * 设置状态栏颜色
	 */
	public void setStatusBarColor(int statusColor) {
		Window window = getWindow();
		// Clears the translucent-status flag and adds the system-bar-background flag; Android
		// requires this for setStatusBarColor to take effect.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(statusColor);
	}

	/**
	 * Static with the listener signature, so it can be passed as the cancel button's method
	 * reference.
	 */
	public static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
