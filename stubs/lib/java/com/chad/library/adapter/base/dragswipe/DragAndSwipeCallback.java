// Stand-in for BaseRecyclerViewAdapterHelper 3.x: dragswipe.DragAndSwipeCallback (ItemTouchHelper callback driving BaseDraggableModule).
package com.chad.library.adapter.base.dragswipe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;

/**
 * Only drag moves and finished swipes reach the module: with no onSelectedChanged, clearView or
 * child-draw overrides, its drag-start, drag-end and swiping callbacks never run here, unlike the
 * library's callback.
 */
public class DragAndSwipeCallback extends ItemTouchHelper.Callback {
    private final BaseDraggableModule draggableModule;
    private int dragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    private int swipeMoveFlags = ItemTouchHelper.END;

    public DragAndSwipeCallback(@Nullable BaseDraggableModule draggableModule) {
        this.draggableModule = draggableModule;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return draggableModule != null && draggableModule.isDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return draggableModule != null && draggableModule.isSwipeEnabled();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) return makeMovementFlags(0, 0);
        return makeMovementFlags(dragMoveFlags, swipeMoveFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, int fromPos,
                        @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        if (draggableModule != null) draggableModule.onItemDragMoving(source, target);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (draggableModule != null && viewHolder.getItemViewType() != BaseQuickAdapter.EMPTY_VIEW) draggableModule.onItemSwiped(viewHolder);
    }
}
