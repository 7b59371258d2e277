// Stand-in for BaseRecyclerViewAdapterHelper 3.x: module.BaseDraggableModule (drag to reorder / swipe to remove via ItemTouchHelper).
package com.chad.library.adapter.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;

import java.util.Collections;
import java.util.List;

public class BaseDraggableModule {
    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private boolean dragEnabled;
    private boolean swipeEnabled;
    private DragAndSwipeCallback itemTouchHelperCallback;
    private ItemTouchHelper itemTouchHelper;

    public BaseDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        itemTouchHelperCallback = new DragAndSwipeCallback(this);
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
    }

    public void attachToRecyclerView(@NonNull RecyclerView recyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Empty here, while the library's initView hooks the drag toggle view's touch or long-click
     * listeners onto each holder; this stub attaches nothing to the holder.
     */
    public void initView(@NonNull RecyclerView.ViewHolder holder) {
    }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean dragEnabled) { this.dragEnabled = dragEnabled; }

    public boolean isSwipeEnabled() { return swipeEnabled; }

    public void setSwipeEnabled(boolean swipeEnabled) { this.swipeEnabled = swipeEnabled; }

    public ItemTouchHelper getItemTouchHelper() { return itemTouchHelper; }

    public void setItemTouchHelper(@NonNull ItemTouchHelper itemTouchHelper) { this.itemTouchHelper = itemTouchHelper; }

    public DragAndSwipeCallback getItemTouchHelperCallback() { return itemTouchHelperCallback; }

    public void setItemTouchHelperCallback(@NonNull DragAndSwipeCallback callback) { this.itemTouchHelperCallback = callback; }

    private boolean inRange(int position) {
        return position >= 0 && position < baseQuickAdapter.getData().size();
    }

    /** Moves the dragged item in the data list step by step and tells the adapter. */
    public void onItemDragMoving(@NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Positions come straight from getAdapterPosition, with no header count subtracted as the
        // library does, and no drag listener is told of the move.
        int from = source.getAdapterPosition(), to = target.getAdapterPosition();
        if (!inRange(from) || !inRange(to)) return;
        List<?> data = baseQuickAdapter.getData();
        if (from < to) for (int i = from; i < to; i++) Collections.swap(data, i, i + 1);
        else for (int i = from; i > to; i--) Collections.swap(data, i, i - 1);
        baseQuickAdapter.notifyItemMoved(from, to);
    }

    public void onItemSwiped(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (!inRange(position)) return;
        baseQuickAdapter.getData().remove(position);
        baseQuickAdapter.notifyItemRemoved(position);
    }
}
