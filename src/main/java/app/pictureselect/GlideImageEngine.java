package app.pictureselect;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 图片加载引擎
 * 使用Glide框架实现PictureSelector的图片加载功能
 * 实现单例模式，确保全局统一的图片加载行为
 *
 */
public class GlideImageEngine implements ImageEngine {
    /**
     * 构造函数
     */
    public GlideImageEngine() {
    }

    /**
     * 单例持有者实现线程安全的单例模式
     */
    public static final class SingletonHolder {
        /**
         * Created on first use of SingletonHolder. getInstance always returns this same object,
         * but the public constructor still allows separate instances.
         */
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    /**
     * 获取单例实例
     * @return GlideImageEngine单例
     */
    public static GlideImageEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加载图片到指定的ImageView中
     *
     * @param context 上下文
     * @param url 图片路径
     * @param imageView 目标ImageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Each load returns without loading anything when ActivityCompatHelper rejects the
        // context.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片到指定尺寸的ImageView中
     *
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param url 图片路径
     * @param width 图片宽度
     * @param height 图片高度
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The decoded size is taken from the caller's width and height, not from the view.
        RequestBuilder<?> options = Glide.with(context)
                .load(url)
                .override(width, height);
        options.into(imageView);
    }

    /**
     * 加载相册封面图片
     *
     * @param context 上下文
     * @param url 图片路径
     * @param imageView 目标ImageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers are requested at a fixed 180 x 180 with a center crop and a
        // RoundedCorners of 8, and the library placeholder is shown while loading.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)  // 设置固定大小
                .sizeMultiplier(0.5F)     // 设置缩放比例
                .transform(
                        new CenterCrop(),  // 居中裁剪
                        new RoundedCorners(8)  // 圆角处理
                )
                .placeholder(R.drawable.ps_image_placeholder)  // 设置占位图
                .into(imageView);
    }

    /**
     * 加载网格图片
     *
     * @param context 上下文
     * @param url 图片路径
     * @param imageView 目标ImageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid thumbnails are requested at a fixed 200 x 200 with the same placeholder as album
        // covers.
        Glide.with(context)
                .load(url)
                .override(200, 200)  // 设置固定大小
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)  // 设置占位图
                .into(imageView);
    }

    /**
     * 暂停图片加载请求
     *
     * @param context 上下文
     */
    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复图片加载请求
     *
     * @param context 上下文
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
