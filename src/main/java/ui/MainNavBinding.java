package ui;

/**
 * Per-session state of the main screen's tabs: the selected tab and the unread badge count. Reset
 * when the user logs out.
 */
public final class MainNavBinding {

    private static MainNavBinding instance;

    public int selectedTab;
    public int unreadCount;

    private MainNavBinding() {
    }

    public static synchronized MainNavBinding getInstance() {
        if (instance == null) {
            instance = new MainNavBinding();
        }
        return instance;
    }

    public void reset() {
        selectedTab = 0;
        unreadCount = 0;
    }

    public void clear() {
        synchronized (MainNavBinding.class) {
            instance = null;
        }
    }
}
