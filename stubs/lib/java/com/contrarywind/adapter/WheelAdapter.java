// Stand-in for WheelView (com.contrarywind:wheelview): adapter.WheelAdapter.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
