/*
 * Drag-and-swipe callback for a DraggableAdapter that refuses movement in two cases: when a holder
 * has no adapter position, or when its data entry is null. It also skips a move whose destination
 * entry is null. In all other cases it defers to the library's DragAndSwipeCallback.
 */
package app.touch;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;

import app.adapter.DraggableAdapter;

public class AdapterDragCallback extends DragAndSwipeCallback {
    /**
     * The data list these checks read; the constructor gives this adapter's draggable module to
     * the superclass.
     */
    public DraggableAdapter adapter;

    public AdapterDragCallback(DraggableAdapter adapter) {
        super(adapter.getDraggableModule());
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragPosition = viewHolder.getAdapterPosition();
        // A holder being removed, or waiting for a layout pass, reports NO_POSITION; returning 0
        // flags allows neither drag nor swipe.
        if (dragPosition == RecyclerView.NO_POSITION) {
            return 0;
        }
        Object target = adapter.getData().get(dragPosition);
        if (target != null) {
            return super.getMovementFlags(recyclerView, viewHolder);
        }

        return 0;
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // If the destination entry is null, the library's move handling is skipped, so the data
        // and the list stay as they were.
        Object destination = adapter.getData().get(toPos);
        if (destination != null) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        }
    }
}
