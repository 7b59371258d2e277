// Stand-in for WheelView (com.contrarywind:wheelview): listener.OnItemSelectedListener.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
