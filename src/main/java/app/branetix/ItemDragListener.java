package app.branetix;

import refresh.RefreshHeader;
import refresh.RefreshHeaderWithState;

/**
 * Combined listener. Selection, clearing and moves come from the parent interfaces. Main and sub
 * items each add their own change, draw, move and remove events.
 */
public interface ItemDragListener extends HolderCallbacks, ItemMoveListener {
    void onMainItemChanged(RefreshHeaderWithState dragItem, boolean z);

    void onMainItemDraw(RefreshHeaderWithState dragItem, boolean z, float f, int i, int i2, int i3);

    void onMainItemMoved(RefreshHeaderWithState dragItem, int fromPos, int toPos);

    void onMainItemRemoved(RefreshHeaderWithState dragItem, int fromPos, int toPos);

    void onSubItemDraw(RefreshHeader dragItem, boolean z, float f, int i, int i2, int i3);

    void onSubItemMoved(RefreshHeader dragItem, int fromPos, int toPos);

    void onSubItemRemoved(RefreshHeader dragItem, int fromPos, int toPos);

    void onSubItemSelected(RefreshHeader dragItem, boolean z);
}
