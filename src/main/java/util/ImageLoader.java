/*
 * Gives static entry points that each start a Glide request bound to the given context, load a
 * normalized source, and put it into an ImageView. They differ only in the request options
 * applied: placeholder and error images, no animation, center crop, or no disk cache. Several
 * public methods are plain aliases that forward to load or loadAvatar.
 */
package util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Static image loading through Glide. The source may be a URL, a local path, a File, a Uri or a
 * resource id; CharSequence sources are loaded by their text.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    private static Object model(Object src) {
        // A String, StringBuilder or any other CharSequence becomes a plain String; every other
        // type passes through unchanged.
        return src instanceof CharSequence ? src.toString() : src;
    }

    private static RequestBuilder<?> request(Context context, Object src) {
        // Glide.with(context) ties the request to that context's lifecycle, so a request made with
        // an activity is cleared when the activity is destroyed.
        return Glide.with(context).load(model(src));
    }

    public static void load(Context context, ImageView view, Object src) {
        request(context, src).into(view);
    }

    public static void load(Context context, ImageView view, Object src, int placeholder, int error) {
        // Both ids are applied through a fresh RequestOptions, so nothing carries over between
        // calls.
        request(context, src).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }

    /** Avatars are shown in circle/rounded views, which do not support cross-fades. */
    public static void loadAvatar(Context context, ImageView view, Object src, int placeholder, int error) {
        request(context, src).apply(new RequestOptions().placeholder(placeholder).error(error).dontAnimate()).into(view);
    }

    public static void loadImage(Context context, ImageView view, Object src, int placeholder, int error) {
        loadAvatar(context, view, src, placeholder, error);
    }

    public static void loadPicture(Context context, ImageView view, Object src, int placeholder, int error) {
        // centerCrop scales the image to fill the view and cuts off the overflow; plain load adds
        // no transformation.
        request(context, src).apply(new RequestOptions().placeholder(placeholder).error(error).centerCrop()).into(view);
    }

    public static void loadPicture(Context context, ImageView view, Object src) {
        load(context, view, src);
    }

    /** Local files and fresh remote files: memory cache only, so a rewritten path is read again. */
    public static void loadDirect(Context context, ImageView view, Object src, int placeholder, int error) {
        request(context, src).apply(new RequestOptions().placeholder(placeholder).error(error)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(view);
    }

    public static void loadAnimated(Context context, ImageView view, Object src, int placeholder, int error) {
        load(context, view, src, placeholder, error);
    }

    public static void loadWithoutPlaceholder(Context context, ImageView view, Object src) {
        load(context, view, src);
    }

    public static void loadIcon(Context context, ImageView view, Object src) {
        load(context, view, src);
    }

    public static void loadGiftImage(Context context, ImageView view, Object src) {
        load(context, view, src);
    }

    public static void loadImageResource(Context context, ImageView view, int resId) {
        // The id goes straight to Glide's int overload instead of through model(). dontAnimate
        // keeps the resource from fading in.
        Glide.with(context).load(resId).dontAnimate().into(view);
    }

    public static void loadFile(Context context, ImageView view, Object path) {
        // Any non-File argument, such as a String path, is wrapped in a File built from its
        // String.valueOf text, so it is loaded as a local file and never as a URL.
        Glide.with(context).load(path instanceof File ? path : new File(String.valueOf(path))).into(view);
    }

    public static void loadUrl(Context context, ImageView view, Object url) {
        load(context, view, url);
    }
}
