/*
 * Full-screen pager over a conversation's messages loaded from ConversationStore, opened on the
 * message whose id came in the intent. onCreate sets a black status bar; loadMessageImages then
 * reads the two ids, queries the messages, finds the index of the tapped one and hands the list to
 * ImagePagerAdapter. Each page loads the local file when it exists and the remote url otherwise,
 * and a tap on any image finishes the activity. The adapter's pendingRemovals counter makes
 * notifyDataSetChanged rebuild the pages already on screen.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bm.library.PhotoView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.db.table.IMessageTable;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarHelper;

import app.ui.binding.ChatImagePreviewBinding;

import util.ImageLoader;

import dao.ConversationStore;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Full screen preview of the images of a conversation.
 */
public class ChatImagePreviewActivity extends BaseActivity {

    private ChatImagePreviewBinding binding;

    private ImagePagerAdapter pagerAdapter;
    private List<IMessageTable> imageMessages;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.init(this);

        setStatusBarColor(Color.BLACK);

        binding = ChatImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadMessageImages();
    }

    public void setStatusBarColor(int color){
        Window window = getWindow();
        // The window must drop translucent status and draw the system bar background itself;
        // otherwise setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private void loadMessageImages() {

        try {
            imageMessages = new ArrayList<>();

            // id of the message that was tapped
            long msgId = getIntent().getLongExtra("id", -1);

            long conversationId = getIntent().getLongExtra("conversation_id", -1);

            // -1 is the default when an extra is missing; if either id is missing, an error toast
            // is shown and the screen closes.
            if (msgId == -1 || conversationId == -1) {

                ToastUtils.showShort(R.string.error_data);
                finish();
                return;
            }

            // Image messages of the conversation
            List<IMessageTable> data = ConversationStore.queryMessages(conversationId, 1);
            // A null result returns before any adapter is set, so the screen stays open with an
            // empty pager.
            if (data == null) {
                return;
            }

            // Stays 0 when the tapped id is not among the results, so the pager then opens on the
            // first image; e.g. ids [7, 9, 12] and msgId 9 give index 1.
            int currentIndex = 0;
            for (int i = 0; i < data.size(); i++) {
                if (msgId == data.get(i).id) {
                    currentIndex = i;
                    break;
                }
            }

            // Filled before the adapter is created, because getCount and instantiateItem read
            // imageMessages.
            imageMessages.addAll(data);

            pagerAdapter = new ImagePagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);

            // Start at the tapped image
            binding.viewPager.setCurrentItem(currentIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ImagePagerAdapter extends PagerAdapter {
        // Number of pages that still have to be reported as removed after a data change
        private int pendingRemovals = 0;

        @Override
        public int getCount() {
            // The null check lets the pager report zero pages before loadMessageImages assigns the
            // list.
            return imageMessages == null ? 0 : imageMessages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_view, container, false);

            try {
                IMessageTable msg = imageMessages.get(position);
                PhotoView photoView = itemView.findViewById(R.id.iv_photo);

                photoView.enable();

                // Prefer the local file, otherwise load from the remote url
                if (FileUtils.isFileExists(msg.localPath)) {
                    ImageLoader.loadFile(container.getContext(), photoView, msg.localPath);
                } else {
                    ImageLoader.loadUrl(container.getContext(), photoView, msg.fileUrl);
                }

                // Tapping the image closes the preview
                photoView.setOnClickListener(ChatImagePreviewActivity.this::onCloseClick);

                // Added at match-parent size; the same view is returned as the page key, which
                // isViewFromObject compares by identity and destroyItem removes.
                container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return itemView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void notifyDataSetChanged() {
            // Force all current pages to be recreated
            pendingRemovals = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The default getItemPosition keeps existing page views. Returning POSITION_NONE once
            // per counted page makes ViewPager destroy and re-instantiate them; e.g. with 5
            // images, the next 5 position queries return POSITION_NONE.
            if (pendingRemovals > 0) {
                pendingRemovals--;
                return PagerAdapter.POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private void onCloseClick(View v) {
        // Shared by the PhotoView on every page, so tapping any image closes the whole preview.
        finish();
    }
}
