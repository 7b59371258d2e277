package app.toolbar.model;

/**
 * Input modes of the toolbar.
 */
public enum ToolbarMode {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    KEYBOARD,
    EMOJI,
    DEFAULT,
    VOICE,
    PHOTO,
    MORE,
}
