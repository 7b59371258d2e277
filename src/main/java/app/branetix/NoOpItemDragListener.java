package app.branetix;

import annotation.NonNull;

import refresh.RefreshHeader;
import refresh.RefreshHeaderWithState;
import refresh.RefreshLayout;

import state.RefreshState;

/**
 * Implementation in which every callback does nothing. Extend it and override only the events you
 * need, instead of implementing the whole interface. Adding a method to ItemDragListener or its
 * parents needs an empty override here, or this class stops compiling.
 */
public class NoOpItemDragListener implements ItemDragListener {
    @Override
    public void onItemSelect(@NonNull RefreshLayout dropTarget) {

    }

    @Override
    public void onItemMove(@NonNull RefreshLayout dropTarget, @NonNull RefreshState dropHeader, @NonNull RefreshState nextHeader) {

    }

    @Override
    public void onMainItemChanged(RefreshHeaderWithState dragItem, boolean z) {

    }

    @Override
    public void onMainItemMoved(RefreshHeaderWithState dragItem, int fromPos, int toPos) {

    }

    @Override
    public void onMainItemDraw(RefreshHeaderWithState dragItem, boolean z, float f, int i, int i2, int i3) {

    }

    @Override
    public void onMainItemRemoved(RefreshHeaderWithState dragItem, int fromPos, int toPos) {

    }

    @Override
    public void onSubItemMoved(RefreshHeader dragItem, int fromPos, int toPos) {

    }

    @Override
    public void onSubItemDraw(RefreshHeader dragItem, boolean z, float f, int i, int i2, int i3) {

    }

    @Override
    public void onItemClear(@NonNull RefreshLayout viewHolder) {

    }

    @Override
    public void onSubItemSelected(RefreshHeader dragItem, boolean z) {

    }

    @Override
    public void onSubItemRemoved(RefreshHeader dragItem, int fromPos, int toPos) {

    }
}
