/*
 * Displays a list of toolbar entries in a RecyclerView through a MoreAdapter and reports taps to a
 * ChatToolbarListener. The constructor inflates the layout before creating the adapter, because
 * initAdapter attaches the adapter to the recycler view found during inflation. Entries start
 * empty and arrive through setData. A tap forwards only the item's position, so the listener must
 * map it back to the data it supplied.
 */
package com.belvinex.library.chattoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.library.chattoolbar.model.MoreModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import chattoolbar.ui.MoreAdapter;

import app.chattoolbar.listener.ChatToolbarListener;

/**
 * 聊天工具栏图标菜单栏
 */

public class MoreToolbar extends LinearLayout {
    public RecyclerView recyclerView;
    public MoreAdapter adapter;
    public List<MoreModel> items;
    public LinearLayout rootLayout;
    public ChatToolbarListener chatListener;

    public MoreToolbar(Context context) {
        this(context, null);
    }

    public MoreToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
        initAdapter();
    }

    private void onItemClick(BaseQuickAdapter parent, View view, int position) {
        // Taps made before a listener is set are dropped.
        if (chatListener != null) {
            chatListener.onMoreItemClick(position);
        }
    }

    public final void initAdapter() {
        items = new ArrayList<>();
        adapter = new MoreAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public final void inflateViews(Context context) {
        View rootView = View.inflate(context, R.layout.more_toolbar_view, this);
        rootLayout = rootView.findViewById(R.id.root_lay);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public void setBarHeight(int height) {
        // The cast requires rootLayout's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LayoutParams layoutParams = (LayoutParams) rootLayout.getLayoutParams();
        layoutParams.height = height;
        rootLayout.setLayoutParams(layoutParams);
    }

    public void setData(List<MoreModel> items) {
        // A null list is ignored and keeps the current entries. Otherwise the old entries are
        // cleared before the new ones are appended, so repeated calls replace the list rather than
        // grow it.
        if (items != null) {
            adapter.getData().clear();
            adapter.addData(items);
        }
    }

    public void setChatListener(ChatToolbarListener chatListener) {
        this.chatListener = chatListener;
    }
}
