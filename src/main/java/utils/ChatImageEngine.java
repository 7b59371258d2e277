/*
 * Implements the chat toolbar's loader interface with direct Glide calls, one request per call,
 * each bound to the given context. The plain loads apply only placeholder and error images, while
 * the thumbnail loads and loadImage also center-crop. loadWithPlaceholder forwards to the
 * resource-id load.
 */
package utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.toolbar.core.ImageLoader;

/** The chat toolbar's image loader (album thumbnails, stickers), through Glide. */
public class ChatImageEngine implements ImageLoader {

    /** Thumbnails are decoded at a quarter of their size. */
    public static final float THUMB_SIZE = 0.25f;

    @Override
    public void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void load(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderRes).error(errorRes)).into(imageView);
    }

    @Override
    public void load(Context context, ImageView imageView, String url, Drawable placeholderDrawable, Drawable errorDrawable) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderDrawable).error(errorDrawable)).into(imageView);
    }

    @Override
    public void loadThumb(Context context, ImageView imageView, String url) {
        // thumbnail(THUMB_SIZE) first shows the same image decoded at that fraction of the target
        // size, then swaps in the full image once it is ready.
        Glide.with(context).load(url).thumbnail(THUMB_SIZE).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    @Override
    public void loadThumb(Context context, ImageView imageView, String url, Drawable placeholderDrawable, Drawable errorDrawable) {
        // Same as the plain thumbnail load, with drawable placeholder and error images set on the
        // full request.
        Glide.with(context).load(url).thumbnail(THUMB_SIZE)
                .apply(new RequestOptions().centerCrop().placeholder(placeholderDrawable).error(errorDrawable)).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        // Unlike the resource-id load, this one also crops the image to fill the view.
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().placeholder(placeholderRes).error(errorRes)).into(imageView);
    }

    @Override
    public void loadWithPlaceholder(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        load(context, imageView, url, placeholderRes, errorRes);
    }
}
