// Stand-in for BaseRecyclerViewAdapterHelper 3.x: module.DraggableModule (an adapter implementing it gets drag support).
package com.chad.library.adapter.base.module;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface DraggableModule {
    @NonNull
    default BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
