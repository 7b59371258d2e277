/*
 * Contract for loading an image from a URL string into an ImageView. Overloads take placeholder
 * and error images either as resource ids or as Drawables, and separate calls load thumbnails. A
 * loader is given only the context, target view and URL, so caching and threading are left to each
 * implementation.
 */
package app.toolbar.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads images into ImageViews; implement this interface to supply your own loader.
 */
public interface ImageLoader {

    void load(Context context, ImageView imageView, String url);

    void load(Context context, ImageView imageView, String url, int placeholderRes, int errorRes);

    void load(Context context, ImageView imageView, String url, Drawable placeholderDrawable, Drawable errorDrawable);

    void loadThumb(Context context, ImageView imageView, String url);

    void loadThumb(Context context, ImageView imageView, String url, Drawable placeholderDrawable, Drawable errorDrawable);

    void loadImage(Context context, ImageView imageView, String url, int placeholderRes, int errorRes);

    void loadWithPlaceholder(Context context, ImageView imageView, String url, int placeholderRes, int errorRes);
}
