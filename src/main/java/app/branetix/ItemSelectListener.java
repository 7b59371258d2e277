package app.branetix;

import annotation.NonNull;

import refresh.RefreshLayout;

/**
 * Single callback invoked when a holder's item is selected.
 */
public interface ItemSelectListener {
    void onItemSelect(@NonNull RefreshLayout viewHolder);
}
