/*
 * Gathers the selection, clearing and drop-target callbacks of its parent interfaces together with
 * separate event sets for main items and sub-items. These events cover state changes, drawing,
 * moves from one position to another, and removals. An implementer has to supply all of them.
 */
package app.branetix;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface ItemDragListener extends HolderCallbacks, ItemMoveListener {
    void onMainItemChanged(ViewHolder dragItem, boolean z);

    void onMainItemDraw(ViewHolder dragItem, boolean z, float f, int i, int i2, int i3);

    void onMainItemMoved(ViewHolder dragItem, int fromPos, int toPos);

    void onMainItemRemoved(ViewHolder dragItem, int fromPos, int toPos);

    void onSubItemDraw(ViewHolder dragItem, boolean z, float f, int i, int i2, int i3);

    void onSubItemMoved(ViewHolder dragItem, int fromPos, int toPos);

    void onSubItemRemoved(ViewHolder dragItem, int fromPos, int toPos);

    void onSubItemSelected(ViewHolder dragItem, boolean z);
}
