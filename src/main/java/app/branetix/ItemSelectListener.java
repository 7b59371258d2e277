/*
 * Callback that receives the RecyclerView view holder of an item when it is selected.
 */
package app.branetix;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface ItemSelectListener {
    void onItemSelect(@NonNull ViewHolder viewHolder);
}
