/*
 * Shows a swipeable, full-screen preview of the pictures passed in the intent, and lets the user
 * save the current picture to the system gallery. initPictures reads the list and the start
 * position, attaches a PictureAdapter that reads the pictures field, and selects the start page.
 * The page listener keeps the page-number title in step with swipes. Tapping a photo toggles the
 * toolbar and the status bar colour. The save menu item downloads the current picture to a new
 * file, and the download callback finds its request again through pendingSavePaths, which
 * savePicture and that callback share.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.bm.library.PhotoView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.PictureModel;
import com.belvinex.jiaoyou.net.DownloadFileRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.viewpager.widget.PagerAdapter;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import statusbar.StatusBarHelper;

import app.ui.binding.PhotoViewPagerPreviewBinding;

import app.storage.StorageDirs;
import util.ImageLoader;

public class PictureViewPagerPreviewActivity extends BaseActivity {

    /**
     * Set in onCreate before initPictures and addPageChangeListener run, since both reach the
     * pager through it.
     */
    public PhotoViewPagerPreviewBinding binding;

    /**
     * Builds each page as a PhotoView that loads item.path. It reads the outer pictures list
     * directly, so the list must be assigned before the adapter is attached.
     */
    public class PictureAdapter extends PagerAdapter {

        /**
         * Number of upcoming getItemPosition calls that must report their page as gone;
         * notifyDataSetChanged sets it.
         */
        public int pendingRemoveCount = 0;

        /**
         * Click handler for every page. A visible toolbar is animated out, hidden, and the status
         * bar turns black; a hidden toolbar is animated back in and the status bar gets the
         * primary colour again.
         */
        private void toggleBars(View view) {
            if (toolbar.getVisibility() == View.VISIBLE) {
                toolbar.startAnimation(AnimationUtils.loadAnimation(PictureViewPagerPreviewActivity.this, R.anim.translate_up_in_02));
                toolbar.setVisibility(View.GONE);
                setStatusBarColor(Color.BLACK);
            } else {
                toolbar.startAnimation(AnimationUtils.loadAnimation(PictureViewPagerPreviewActivity.this, R.anim.translate_down_out_02));
                toolbar.setVisibility(View.VISIBLE);
                setStatusBarColor(getResources().getColor(R.color.photoview_colorPrimary));
            }
        }

        // After a data change, report the old pages as gone (-2) so that they are rebuilt
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Counts down once per call. With 5 pictures, notifyDataSetChanged sets the count to
            // 5, the next 5 calls return -2 (PagerAdapter.POSITION_NONE), and later calls fall
            // back to the default answer.
            if (pendingRemoveCount > 0) {
                pendingRemoveCount--;
                return -2;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // Assigned before super because super synchronously makes the pager re-query every
            // page position, and those queries must already see the count.
            pendingRemoveCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return pictures == null ? 0 : pictures.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PictureModel item = pictures.get(position);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_view, container, false);
            PhotoView imageView = view.findViewById(R.id.iv_photo);
            imageView.enable();
            ImageLoader.load(container.getContext(), imageView, item.path);
            imageView.setOnClickListener(this::toggleBars);
            // The page must be added to the container here, and the returned view is the key
            // object that isViewFromObject and destroyItem later receive.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by their own view, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Parcelable list from the intent; when it is null or empty, initPictures finishes the
     * activity.
     */
    public List<PictureModel> pictures;
    /**
     * MD5 tags of downloads started by savePicture that have not ended yet; taskEnd acts only on a
     * tag it can remove from here.
     */
    public List<String> pendingSavePaths;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.init(this);
        binding = PhotoViewPagerPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        }

        // Must run before the page listener can fire, because that listener reads pictures.size().
        initPictures();

        addPageChangeListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_preview_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int key = item.getItemId();
        // Saving does not consume the event, so super still handles the item afterwards.
        if (key == R.id.save) {
            savePicture();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void initPictures() {
        try {
            // A fresh list on every call, so calling initPictures again stops tracking any save
            // still in flight.
            pendingSavePaths = new ArrayList<>();
            pictures = getIntent().getParcelableArrayListExtra("picture_urls");
            // Falls back to the first page when the extra is missing.
            int position = getIntent().getIntExtra("position", 0);

            if (pictures != null && pictures.size() > 0) {
                if (titleView != null) {
                    // The format receives the 1-based page and the total: position 2 in a list of
                    // 5 passes 3 and 5.
                    titleView.setText(String.format(
                            getString(R.string.photo_view_page_num), position + 1, pictures.size()));
                }

                final PictureAdapter adapter = new PictureAdapter();
                binding.viewPager.setAdapter(adapter);
                // Selected after setAdapter, because the pager can only select a page that an
                // adapter provides.
                binding.viewPager.setCurrentItem(position);

            } else {
                // Nothing to show, so the screen closes.
                finish();
            }
        } catch (Exception e) {
            // Any exception is only logged, which may leave the pager without an adapter.
            e.printStackTrace();
        }
    }

    public final void addPageChangeListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same 1-based format as initPictures; this assumes pictures is non-null
                // once pages exist.
                if (titleView != null) {
                    titleView.setText(String.format(
                            getString(R.string.photo_view_page_num), position + 1, pictures.size()));
                }
            }
        });
    }

    @SuppressLint("NewApi")
    public void setStatusBarColor(int statusBarColor) {
        // setStatusBarColor takes effect only with the translucent-status flag cleared and the
        // draw-system-bar-backgrounds flag set. That call exists from API 21, which is why the
        // lint check is suppressed.
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }

    /**
     * 保存到系统相册
     */
    public final void savePicture() {
        try {
            // Guards the index: with an empty list, or a current item past the end, nothing
            // happens.
            if (pictures != null && pictures.size() > binding.viewPager.getCurrentItem()) {
                PictureModel pictureModel = pictures.get(binding.viewPager.getCurrentItem());
                if (pictureModel != null && !TextUtils.isEmpty(pictureModel.path)) {
                    // The MD5 of the URL serves as both the task tag and the pending key. Saving
                    // the same picture twice adds two equal entries, and each taskEnd removes one
                    // of them.
                    String sourcePath = EncryptUtils.encryptMD5ToString(pictureModel.path);
                    // The current time in milliseconds plus .jpg names the file, so each save
                    // normally gets a new name in the picture directory.
                    String targetPath = System.currentTimeMillis() + ".jpg";
                    File file = new File(StorageDirs.getDir(StorageDirs.PICTURE), targetPath);
                    // If a file with that name already exists, the save is skipped and no tag is
                    // recorded.
                    if (!FileUtils.isFileExists(file)) {
                        // The tag is recorded before the request starts so that taskEnd can find
                        // it even if the task ends at once.
                        pendingSavePaths.add(sourcePath);
                        new DownloadFileRequest().request(pictureModel.path, file, sourcePath, new DownloadListener() {
                            // Only taskEnd does work; the other callbacks are required by the
                            // listener interface and are left empty.
                            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {
                            }

                            public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                            }

                            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {
                            }

                            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
                            }

                            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
                            }

                            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                            }

                            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                            }

                            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                            }

                            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                            }

                            public void taskStart(@NonNull DownloadTask task) {
                            }

                            // Runs once per task whatever the EndCause. It unregisters the tag, and
                            // for a completed download with a file it copies the file into
                            // MediaStore, toasts success and then calls the utility on its path.
                            // Errors are only logged.
                            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                try {
                                    // remove runs first, so the tag is dropped for every cause,
                                    // including failure and cancellation. The gallery copy happens
                                    // only if the tag was present, the cause is COMPLETED and a
                                    // file exists.
                                    if (pendingSavePaths.remove(String.valueOf(task.getTag())) && cause == EndCause.COMPLETED && task.getFile() != null) {
                                        MediaStore.Images.Media.insertImage(getContentResolver(), task.getFile().getPath(), null, null);
                                        ToastUtils.showShort(R.string.save_to_photo_success);
                                        FileUtils.delete(task.getFile().getPath());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
