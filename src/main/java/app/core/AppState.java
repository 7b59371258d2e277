/*
 * Singleton holding an enabled flag plus a page size and page number as plain mutable fields; they
 * start as false and 0, and no setter checks its value.
 */
package app.core;

/**
 * @Description: APP状态管理
 */
public class AppState {
    public static AppState instance;
    public boolean enabled;
    public int pageSize;
    public int pageNum;

    /**
     * Lazily creates the single shared instance; synchronized against concurrent first calls.
     */
    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
