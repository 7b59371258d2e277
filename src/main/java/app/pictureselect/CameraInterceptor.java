/*
 * Plugs a CameraX capture screen into the picture selector. When the selector asks for the camera,
 * openCamera sets up a SimpleCameraX instance with the requested mode, a fixed video frame rate
 * and bit rate, the output directory from getCameraOutputDir and a Glide image loader. It then
 * starts the camera from the fragment's host activity, so the result comes back under the given
 * request code.
 */
package app.pictureselect;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

import java.io.File;
import java.util.Objects;

import app.storage.StorageDirs;

/**
 * 相机拦截数据处理
 */

public class CameraInterceptor implements OnCameraInterceptListener {

    /**
     * 获取相机输出目录
     * @return 相机输出目录路径，如果获取失败则返回空字符串
     */
    public final String getCameraOutputDir() {
        // 获取相机存储目录
        File cameraDirectory = StorageDirs.getDirectory(StorageDirs.CAMERA);
        // StorageDirs can return null for the camera directory, so this guard makes the method
        // return an empty string rather than null.
        if (cameraDirectory != null) {
            // The separator is appended so the result always ends with a path separator when a
            // directory exists.
            return cameraDirectory.getAbsolutePath() + File.separator;
        }
        return "";

    }


    /**
     * 打开相机拍摄照片或视频
     *
     * @param fragment    宿主Fragment实例
     * @param cameraMode  相机模式
     * @param requestCode 请求码，用于标识相机调用的返回结果
     */
    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        // 创建相机实例
        SimpleCameraX camera = SimpleCameraX.of();
        // 设置相机模式
        camera.setCameraMode(cameraMode);
        // 设置录制视频的帧率为25fps
        camera.setVideoFrameRate(25);
        // 设置录制视频的比特率为3Mbps
        camera.setVideoBitRate(3 * 1024 * 1024);
        // 是否显示录制时间
        camera.isDisplayRecordChangeTime(true);
        // 设置输出路径
        camera.setOutputPathDir(getCameraOutputDir());
        // 设置图片加载引擎
        camera.setImageEngine((context, url, imageView) -> loadImageWithGlide(context, url, imageView));
        // 启动相机
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null when the fragment is not attached, so this throws a
        // NullPointerException here rather than passing null on to start.
        Objects.requireNonNull(activity);
        camera.start((Context) activity, fragment, requestCode);
    }

    /**
     * 使用Glide加载图片
     *
     * @param context 上下文
     * @param url     图片地址
     * @param imageView 显示图片的ImageView
     */
    public static void loadImageWithGlide(Context context, String url, ImageView imageView){
        // Loads at the ImageView's own size, with no placeholder or transform.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

}
