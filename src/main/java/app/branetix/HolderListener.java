/*
 * Callback that receives a RecyclerView view holder when its item is cleared.
 */
package app.branetix;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface HolderListener {
    void onItemClear(@NonNull ViewHolder viewHolder);
}
