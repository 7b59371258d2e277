/*
 * A media picker bar that lists MediaModel items in a RecyclerView through a PhotoAdapter. The
 * adapter is built on mediaList, which setData refills in place before notifying. Taps on an item
 * or on the bar label are forwarded to the ChatToolbarListener. The send button gathers the
 * selected items' paths and the "original" checkbox state, reports them, then clears the
 * selection. The constructor inflates the views before creating the adapter, which needs the
 * RecyclerView and the send button.
 */
package com.belvinex.library.chattoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.belvinex.library.chattoolbar.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import chattoolbar.ui.PhotoAdapter;

import app.chattoolbar.listener.ChatToolbarListener;

public class PhotoToolbar extends LinearLayout {

    public RecyclerView recyclerView;
    public RelativeLayout rootLayout;
    public TextView barTextView;
    public FancyButton sendButton;
    public MaterialCheckBox originalCheckBox;

    public ChatToolbarListener chatListener;
    public List<MediaModel> mediaList;
    public PhotoAdapter adapter;

    public PhotoToolbar(Context context) {
        this(context, null);
    }

    public PhotoToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAdapter();
        bindClickListeners();
    }

    public final void initView(Context context) {
        View view = View.inflate(context, R.layout.photo_toolbar_view, this);
        recyclerView = view.findViewById(R.id.recycler_view);
        rootLayout = view.findViewById(R.id.root_lay);
        barTextView = view.findViewById(R.id.bar_01);
        sendButton = view.findViewById(R.id.send);
        originalCheckBox = view.findViewById(R.id.original);
    }

    public final void bindClickListeners() {
        barTextView.setOnClickListener(this::onBarClick);

        sendButton.setOnClickListener(this::onSendClick);
    }

    private void onBarClick(View view) {
        if (chatListener != null) {
            chatListener.onBarClick();
        }
    }

    public final void initAdapter() {
        mediaList = new ArrayList<>();
        // The adapter is given the send button; clearSelection later asks the adapter to update
        // it.
        adapter = new PhotoAdapter(mediaList, 0, sendButton);
        recyclerView.setAdapter(adapter);

        // 设置点击监听
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter parent, View view, int position) {
        if (chatListener != null) {
            // The listener receives the whole list plus the tapped position, not only the tapped
            // item.
            chatListener.onMediaSelected(mediaList, position);
        }
    }

    private void onSendClick(View view) {
        try {
            // An empty selection still reaches the listener, as an empty path list.
            List<MediaModel> pics = adapter.getSelectedItems();
            List<String> paths = new ArrayList<>();

            for (MediaModel pic : pics) {
                paths.add(pic.path);
            }

            // 通过监听器回调返回数据
            if (chatListener != null) {
                chatListener.onPathsSelected(paths, originalCheckBox.isChecked());
            }

            // 清除选择状态
            clearSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast requires rootLayout's parent to be a LinearLayout; the adapter is told the same
     * container height.
     */
    public void setBarHeight(int height) {
        LayoutParams lp = (LayoutParams) rootLayout.getLayoutParams();
        lp.height = height;
        rootLayout.setLayoutParams(lp);
        adapter.setContainerHeight(height);
    }

    public void clearSelection() {
        try {
            if (mediaList != null) {
                // Selection flags are reset directly on the models, so a full notifyDataSetChanged
                // is needed for the rows to redraw.
                for (int i = 0; i < mediaList.size(); i++) {
                    mediaList.get(i).selected = false;
                }
                adapter.notifyDataSetChanged();
                adapter.updateSendButton();
                originalCheckBox.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(List<MediaModel> list) {
        // 初始化数据
        if (list != null && list.size() > 0) {
            mediaList.clear();
            mediaList.addAll(list);

            // 刷新适配器
            adapter.notifyDataSetChanged();
        }
    }

    public void setChatListener(ChatToolbarListener listener) {
        // Unlike CommentToolBar, null is accepted here and turns the callbacks off.
        this.chatListener = listener;
    }
}
