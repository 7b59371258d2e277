package app.toolbar.callback;

import app.toolbar.model.ToolbarMode;

/**
 * Callback for changes of the toolbar's tabs.
 */
public interface TabListener {

    /**
     * Each kind of change arrives through its own callback.
     */
    void onModeChanged(ToolbarMode mode);

    void onTitleChanged(String title);

    void onPositionChanged(int position);
}
