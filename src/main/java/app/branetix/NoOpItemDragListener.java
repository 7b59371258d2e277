/*
 * Implements every ItemDragListener callback, including the three inherited from its parent
 * interfaces, with an empty body, so each event is ignored. It can be passed wherever an
 * ItemDragListener is required but no reaction is wanted.
 */
package app.branetix;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * The class is not final, so a subclass can override only the events it cares about and inherit
 * empty bodies for the rest.
 */
public class NoOpItemDragListener implements ItemDragListener {
    @Override
    public void onItemSelect(@NonNull ViewHolder dropTarget) {

    }

    @Override
    public void onItemMove(@NonNull ViewHolder dropTarget, @NonNull ViewHolder dropHeader, @NonNull ViewHolder nextHeader) {

    }

    @Override
    public void onMainItemChanged(ViewHolder dragItem, boolean z) {

    }

    @Override
    public void onMainItemMoved(ViewHolder dragItem, int fromPos, int toPos) {

    }

    /**
     * Left empty, so nothing extra is drawn for main items during a drag.
     */
    @Override
    public void onMainItemDraw(ViewHolder dragItem, boolean z, float f, int i, int i2, int i3) {

    }

    @Override
    public void onMainItemRemoved(ViewHolder dragItem, int fromPos, int toPos) {

    }

    @Override
    public void onSubItemMoved(ViewHolder dragItem, int fromPos, int toPos) {

    }

    /**
     * Left empty, so nothing extra is drawn for sub-items during a drag.
     */
    @Override
    public void onSubItemDraw(ViewHolder dragItem, boolean z, float f, int i, int i2, int i3) {

    }

    @Override
    public void onItemClear(@NonNull ViewHolder viewHolder) {

    }

    @Override
    public void onSubItemSelected(ViewHolder dragItem, boolean z) {

    }

    @Override
    public void onSubItemRemoved(ViewHolder dragItem, int fromPos, int toPos) {

    }
}
