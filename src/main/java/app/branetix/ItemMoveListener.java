/*
 * Callback that receives the drop-target holder and two header holders when an item is moved in a
 * RecyclerView.
 */
package app.branetix;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface ItemMoveListener {
    /**
     * Restricted to library, library-group and subclass callers; lint flags use from anywhere
     * else.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onItemMove(@NonNull ViewHolder dropTarget, @NonNull ViewHolder dropHeader, @NonNull ViewHolder nextHeader);
}
