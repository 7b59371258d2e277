package app.branetix;

import annotation.NonNull;

import refresh.RefreshLayout;

/**
 * Single callback invoked when a holder's item is cleared.
 */
public interface HolderListener {
    void onItemClear(@NonNull RefreshLayout viewHolder);
}
