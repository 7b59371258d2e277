/*
 * Holds one view and writes its layout params width or height; setView must be called first, and
 * only setWidth requests a new layout.
 */
package app.toolbar.view;

import android.view.View;

public class ViewSizer {

    public View view;

    public void setView(View view) {
        this.view = view;
    }

    public void setWidth(int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    public void setHeight(int height) {
        view.getLayoutParams().height = height;
    }
}
