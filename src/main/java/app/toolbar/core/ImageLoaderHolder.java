package app.toolbar.core;

public class ImageLoaderHolder {

    public ImageLoader loader = null;
    public static ImageLoaderHolder instance;

    /**
     * Lazily created singleton. The loader stays null until setLoader is called, so callers of
     * getLoader must handle null.
     */
    public static synchronized ImageLoaderHolder getInstance() {
        if (null == instance) {
            instance = new ImageLoaderHolder();
        }
        return instance;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    /**
     * Set a custom ImageLoader for this library to use.
     *
     * @param loader an implementation of ImageLoader, or null
     */
    public void setLoader(ImageLoader loader) {
        this.loader = loader;
    }
}
