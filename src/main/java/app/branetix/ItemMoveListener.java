package app.branetix;

import annotation.NonNull;
import annotation.RestrictTo;

import refresh.RefreshLayout;

import state.RefreshState;

public interface ItemMoveListener {
    /**
     * Reports a move onto dropTarget with the two header states involved. Callers are limited to
     * library, library group and subclass scope.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onItemMove(@NonNull RefreshLayout dropTarget, @NonNull RefreshState dropHeader, @NonNull RefreshState nextHeader);
}
