/*
 * Opens the PictureSelector gallery or camera with one shared look and fixed filtering rules, and
 * hands the chosen LocalMedia list to the caller's listener. createSelectorStyle builds the title
 * bar, bottom bar and main list style that every gallery launcher applies. Each gallery launcher
 * also sets the shared Glide engine, compress and sandbox engines, four columns, GIFs off and the
 * same file size window before calling forResult. The variants differ in crop engine, selection
 * count, preselected items, single-item direct return and limit tips listener. The camera launcher
 * instead installs CameraInterceptor and returns through forResultActivity.
 */
package app.pictureselect;

import android.app.Activity;

import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;

import java.io.File;
import java.util.List;

import app.core.Navigator;
import app.storage.StorageDirs;
import androidx.core.content.ContextCompat;

public class PictureLauncher {
    /**
     * Builds a fresh style object on every call and resolves all colors and strings at build time
     * through the application context held by Navigator, so Navigator must already have that
     * context before any launcher here runs. The drawables, colors and strings all come from the
     * picture selector library's R class.
     */
    public static PictureSelectorStyle createSelectorStyle() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // ==================== 基础配置 ====================

        SelectMainStyle mainStyle = new SelectMainStyle();
        // The grid shows numbered selection badges, while the preview page uses the plain checkbox
        // selector set below instead of numbers.
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(Navigator.getInstance().getAppContext(), R.color.ps_color_53575e));
        mainStyle.setSelectNormalText(Navigator.getInstance().getAppContext().getString(R.string.ps_send));
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // 52 dp is converted to pixels for the current density; at a density of 2.0 the preview
        // gallery items become 104 px.
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(Navigator.getInstance().getAppContext(), 52));
        mainStyle.setPreviewSelectText(Navigator.getInstance().getAppContext().getString(R.string.ps_select));
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(Navigator.getInstance().getAppContext(), R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(Navigator.getInstance().getAppContext(), 6));
        mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);  //“发送”按钮背景资源
        // The send button has two sets of text, background and color: the normal-state set above,
        // and this set with ps_send_num.
        mainStyle.setSelectText(Navigator.getInstance().getAppContext().getString(R.string.ps_send_num)); //选择已完成显示文本 “发送”按钮
        mainStyle.setSelectTextColor(ContextCompat.getColor(Navigator.getInstance().getAppContext(), R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(Navigator.getInstance().getAppContext(), R.color.ps_color_black)); //相册列表背景色
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);


        // The title bar hides its cancel button, puts the album title on the left with a grey
        // arrow, and uses the normal back icon on the preview page.
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);


        BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
        // The bottom bar text and colors set here are resolved through the same application
        // context as the main style.
        bottomBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(Navigator.getInstance().getAppContext(), R.color.ps_color_half_grey));
        bottomBarStyle.setBottomPreviewNormalText(Navigator.getInstance().getAppContext().getString(R.string.ps_preview));
        bottomBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(Navigator.getInstance().getAppContext(), R.color.ps_color_9b));
        bottomBarStyle.setBottomPreviewNormalTextSize(16);
        bottomBarStyle.setCompleteCountTips(false);
        bottomBarStyle.setBottomPreviewSelectText(Navigator.getInstance().getAppContext().getString(R.string.ps_preview_num));
        bottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(Navigator.getInstance().getAppContext(), R.color.ps_color_white));
        // Only sub-styles attached here reach the selector; a style object built above but not set
        // on selectorStyle would have no effect.
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        return selectorStyle;
    }

    /**
     *单张图片选择并裁剪
     * */
    public static void openSingleImage(Activity activity, OnResultCallbackListener<LocalMedia> mListener){

        // Any exception thrown while building or launching the selector is caught below.
        try {
            // openGallery with ofImage limits the gallery to images, and every following setter
            // configures this one model before forResult launches it.
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                   ;
            pictureSelectionModel.setSelectorUIStyle(PictureLauncher.createSelectorStyle());
            // All gallery launchers share the single GlideImageEngine instance rather than
            // creating a new engine per call.
            pictureSelectionModel.setImageEngine(GlideImageEngine.getInstance());
            // 设置裁剪引擎（启用裁剪）
            pictureSelectionModel.setCropEngine(new CropEngineImpl());
            //设置沙盒文件转换引擎
            pictureSelectionModel.setSandboxFileEngine(new SandboxFileEngineImpl());
            // 设置压缩引擎，图片裁剪后自动进行压缩
            pictureSelectionModel.setCompressEngine(new CompressEngineImpl());
            //设置相册类型为单选
            pictureSelectionModel.setSelectionMode(1);
            //是否开启图片分页模式
            pictureSelectionModel.isPageStrategy(false);
            // 是否显示拍照按钮
            pictureSelectionModel.isDisplayCamera(false);
            // 设置跳过裁剪的媒体类型，GIF 和 WebP 图片保持原样
            pictureSelectionModel.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP());
            // 是否可以同时选择视频和图片
            pictureSelectionModel.isWithSelectVideoImage(false);
            // 是否进入预览页面
            pictureSelectionModel.isPreviewImage(true);
            // 单张图片的情况下直接走裁剪，多张继续走预览界面
            pictureSelectionModel.isDirectReturnSingle(true);
            // 设置过滤的最大文件大小（10MB）
            pictureSelectionModel.setFilterMaxFileSize(1024 * 10);
            // 设置单位为kb 10kb
            pictureSelectionModel.setFilterMinFileSize(10);
            // GIF support is off, and WebP files still skip cropping because of the skip-crop list
            // set above.
            pictureSelectionModel.isGif(false);
            //imageSpanCount 表示显示相片的列数，数值大了，缩略图越来越小
            pictureSelectionModel.setImageSpanCount(4);
            // 设置最大可选数量：1张
            pictureSelectionModel.setMaxSelectNum(1);
            // 设置结果为空时是否也回调成功：false（选择取消时不回调）
            pictureSelectionModel.isEmptyResultReturn(false);
            // 是否显示相机
            pictureSelectionModel.isDisplayCamera(false);
            // 是否显示时间轴
            pictureSelectionModel.isDisplayTimeAxis(false);
            // 回调监听
            pictureSelectionModel.forResult(mListener);

        } catch (Exception r) {
            // The exception is only printed and not rethrown, so the caller learns of the failure
            // only if the listener is invoked elsewhere.
            r.printStackTrace();
        }
    }


    /**
     * 打开相机拍照
     * @param activity
     * @param mListener
     */
    public static void openCameraCapture(Activity activity,OnResultCallbackListener<LocalMedia> mListener){
        // The camera opens directly with no gallery step. Photo output goes to the directory
        // chosen by CameraInterceptor, and the result is delivered through forResultActivity.
        try {

            // 拍照
            PictureSelectionCameraModel modelCamera = PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage());
            // 设置拍照拦截监听器
            modelCamera.setCameraInterceptListener(new CameraInterceptor());
            // 设置压缩引擎
            modelCamera.setCompressEngine(new CompressEngineImpl());
            // 支持沙盒文件
            modelCamera.setSandboxFileEngine(new SandboxFileEngineImpl());
            // 设置是否开启原图功能
            boolean isOriginal=false;
            // The local flag is always false, so the original-image control stays off for camera
            // captures.
            modelCamera.isOriginalControl(isOriginal);
            // 是否启动前台服务
            modelCamera.isCameraForegroundService(true);
            // 设置音频输出目录
            File audioDirectory = StorageDirs.getDirectory(StorageDirs.AUDIO);
            // An audio output directory is passed only when StorageDirs returns one; on null the
            // setter is skipped entirely.
            if (audioDirectory != null) {
                modelCamera.setOutputAudioDir(audioDirectory.getAbsolutePath());
            }
            // 回调监听
            modelCamera.forResultActivity(mListener);

        } catch (Exception r) {
            // Failures are printed and swallowed, the same as in the gallery launchers.
            r.printStackTrace();
        }
    }



    /**
     * 打开相册选择多张图片
     * @param activity Activity实例
     * @param mListener 选择结果回调监听器
     */
    public static void openImageGallery(Activity activity, OnResultCallbackListener<LocalMedia> mListener) {
        // Multi-select gallery of up to nine images. No crop engine is set, so chosen images go
        // through compression and sandbox conversion without a crop step.
        try {
            // 创建图片选择器实例
            PictureSelectionModel modelGallery = PictureSelector.create(activity)
                    // 打开图片选择器，仅支持图片类型
                    .openGallery(SelectMimeType.ofImage());

            // 设置自定义UI样式
            modelGallery.setSelectorUIStyle(PictureLauncher.createSelectorStyle());

            // 设置图片加载引擎
            modelGallery.setImageEngine(GlideImageEngine.getInstance());

            // 设置压缩引擎，图片将被压缩
            modelGallery.setCompressEngine(new CompressEngineImpl());

            // 设置沙盒文件转换引擎
            modelGallery.setSandboxFileEngine(new SandboxFileEngineImpl());

            // 设置选择限制提示监听
            modelGallery.setSelectLimitTipsListener(new SelectLimitTipsImpl());

            // 是否分页模式
            modelGallery.isPageStrategy(false);

            // 是否显示拍照按钮
            modelGallery.isDisplayCamera(false);

            // 设置跳过裁剪的媒体类型，GIF和WebP不进行裁剪
            modelGallery.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP());

            // 是否可以同时选择视频和图片
            modelGallery.isWithSelectVideoImage(false);

            // 是否进入预览页面查看大图
            modelGallery.isPreviewImage(true);

            // 设置过滤文件最大10MB
            modelGallery.setFilterMaxFileSize(1024 * 10);

            // 设置过滤文件最小10KB
            modelGallery.setFilterMinFileSize(10);

            // 是否启用GIF支持
            modelGallery.isGif(false);

            // 设置图片列表显示的列数
            modelGallery.setImageSpanCount(4);

            // 是否在选择取消时也触发回调
            modelGallery.isEmptyResultReturn(false);

            // 是否在列表中显示相机入口
            modelGallery.isDisplayCamera(false);

            // 是否显示时间轴
            modelGallery.isDisplayTimeAxis(false);

            // 设置最大选择数量：上限9张
            modelGallery.setMaxSelectNum(9);


            // 启动选择器并设置结果回调
            modelGallery.forResult(mListener);

        } catch (Exception r) {
            // Setup failures end here without reaching the listener from this method.
            r.printStackTrace();
        }
    }

    /**
     *  多张图片选择，带默认已选择的图片
     *  @param activity Activity实例
     *  @param selectedImages 已选择的图片集合
     *  @param mListener 选择结果回调监听器
     */
    public static void openGalleryWithSelected(Activity activity, List<LocalMedia> selectedImages, OnResultCallbackListener<LocalMedia> mListener) {
        try {

            // The configuration is the same as openImageGallery, except that the caller's current
            // selection is passed in so it shows as already checked.
            PictureSelectionModel modelGallery = PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage());
            // 设置自定义UI样式
            modelGallery.setSelectorUIStyle(PictureLauncher.createSelectorStyle());

            // The Glide, compress, sandbox and limit tips components match the plain multi-select
            // gallery, so results from both launchers are processed alike.
            modelGallery.setImageEngine(GlideImageEngine.getInstance());
            modelGallery.setCompressEngine(new CompressEngineImpl());
            modelGallery.setSandboxFileEngine(new SandboxFileEngineImpl());
            modelGallery.setSelectLimitTipsListener(new SelectLimitTipsImpl());
            modelGallery.isPageStrategy(false);
            modelGallery.isDisplayCamera(false);
            modelGallery.setSkipCropMimeType(PictureMimeType.ofGIF(),PictureMimeType.ofWEBP());
            // 是否可以同时选择视频和图片
            modelGallery.isWithSelectVideoImage(false);
            // Preview stays enabled so preselected and newly chosen images can be viewed at full
            // size.
            modelGallery.isPreviewImage(true);
            // The maximum and minimum filters share one unit that the existing comments call kb.
            // 1024 * 10 = 10240 therefore gives a window of 10 KB to 10240 KB, which is 10 MB, and
            // files outside it are filtered out of the list.
            modelGallery.setFilterMaxFileSize(1024 * 10);
            // 设置单位为kb
            modelGallery.setFilterMinFileSize(10);
            modelGallery.isGif(false);
            //imageSpanCount 表示显示相片的列数，数值大了，缩略图越来越小
            modelGallery.setImageSpanCount(4);
            // 是否在选择取消时也触发回调
            modelGallery.isEmptyResultReturn(false);
            //是否显示摄像头按钮
            modelGallery.isDisplayCamera(false);
            //是否显示时间轴
            modelGallery.isDisplayTimeAxis(false);

            // 设置已选择的图片集合,带默认已选择的图片
            modelGallery.setSelectedData(selectedImages);

            // 设置最大选择数量：9
            modelGallery.setMaxSelectNum(9);

            // 启动选择器
            modelGallery.forResult(mListener);

        } catch (Exception r) {
            r.printStackTrace();
        }
    }

    /**
     * 打开相册选择单张图片
     * @param activity Activity实例
     * @param mListener 选择结果回调监听器
     * */
    public static void openSingleImageForResult(Activity activity, OnResultCallbackListener<LocalMedia> mListener) {

        // Configures the selector the same way as openSingleImage: crop engine set, single
        // selection mode, at most one image, and direct return once a single image is chosen.
        try {
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage());
            pictureSelectionModel.setSelectorUIStyle(PictureLauncher.createSelectorStyle());
            pictureSelectionModel.setImageEngine(GlideImageEngine.getInstance());
            pictureSelectionModel.setCropEngine(new CropEngineImpl());
            pictureSelectionModel.setSandboxFileEngine(new SandboxFileEngineImpl());
            pictureSelectionModel.setCompressEngine(new CompressEngineImpl());
            // Single selection mode together with a maximum of one makes tapping an image complete
            // the choice instead of toggling a badge.
            pictureSelectionModel.setSelectionMode(1);
            pictureSelectionModel.isPageStrategy(false);
            pictureSelectionModel.isDisplayCamera(false);
            pictureSelectionModel.setSkipCropMimeType(PictureMimeType.ofGIF(),PictureMimeType.ofWEBP());
            // 是否可以同时选择视频和图片
            pictureSelectionModel.isWithSelectVideoImage(false);
            pictureSelectionModel.isPreviewImage(true);
            // 单张图片的情况下进入裁剪
            pictureSelectionModel.isDirectReturnSingle(true);
            pictureSelectionModel.setFilterMaxFileSize(1024 * 10);
            // 设置单位为kb
            pictureSelectionModel.setFilterMinFileSize(10);
            pictureSelectionModel.isGif(false);
            //imageSpanCount 表示显示相片的列数，数值大了，缩略图越来越小
            pictureSelectionModel.setImageSpanCount(4);
            // Keeps the selection count consistent with the single selection mode set above.
            pictureSelectionModel.setMaxSelectNum(1);
            // 是否在选择取消时也触发回调
            pictureSelectionModel.isEmptyResultReturn(false);
            pictureSelectionModel.isDisplayCamera(false);
            pictureSelectionModel.isDisplayTimeAxis(false);
            // The listener receives the cropped and compressed result list, and with empty results
            // turned off it is not called when the user backs out.
            pictureSelectionModel.forResult(mListener);

        } catch (Exception r) {
            r.printStackTrace();
        }
    }

    /**
     * 打开相册选择图片（支持多选，可设置最大数量限制）
     * @param activity Activity实例
     * @param selectedImages 已选择的图片集合,用于回显已选中的状态
     * @param limit 最大选择数量限制
     * @param mListener 选择结果回调监听器
     */
    public static void openGalleryWithLimit(Activity activity, List<LocalMedia> selectedImages, int limit, OnResultCallbackListener<LocalMedia> mListener) {
        // Multi-select with a caller-chosen maximum and no crop engine, so even a single chosen
        // image is not cropped here.
        try {
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    ;
            pictureSelectionModel.setSelectorUIStyle(PictureLauncher.createSelectorStyle());
            pictureSelectionModel.setImageEngine(GlideImageEngine.getInstance());
            pictureSelectionModel.setSelectLimitTipsListener(new SelectLimitTipsImpl());
            pictureSelectionModel.setCompressEngine(new CompressEngineImpl());
            pictureSelectionModel.setSandboxFileEngine(new SandboxFileEngineImpl());
            pictureSelectionModel.isPageStrategy(false);
            pictureSelectionModel.isDisplayCamera(false);
            pictureSelectionModel.setSkipCropMimeType(PictureMimeType.ofGIF(),PictureMimeType.ofWEBP());
            // 是否可以同时选择视频和图片
            pictureSelectionModel.isWithSelectVideoImage(false);
            pictureSelectionModel.isPreviewImage(true);
            pictureSelectionModel.setFilterMaxFileSize(1024 * 10);
            // 设置单位为kb
            pictureSelectionModel.setFilterMinFileSize(10);
            pictureSelectionModel.isGif(false);
            //imageSpanCount 表示显示相片的列数，数值大了，缩略图越来越小
            pictureSelectionModel.setImageSpanCount(4);
            // 是否在选择取消时也触发回调
            pictureSelectionModel.isEmptyResultReturn(false);
            pictureSelectionModel.isDisplayCamera(false);
            pictureSelectionModel.isDisplayTimeAxis(false);
            // The preselected list is passed as given, so items the caller already holds start
            // checked.
            pictureSelectionModel.setSelectedData(selectedImages);
            // The limit is passed through unchanged as the maximum; only the value 1 changes any
            // other setting below.
            pictureSelectionModel.setMaxSelectNum(limit);
            // With limit 1 the picker switches to single mode and returns the one chosen image
            // directly. With limit 3 only the maximum of 3 is set and the selection mode keeps the
            // library default.
            if (limit == 1) {
                pictureSelectionModel.setSelectionMode(1);
                // 单张图片的情况下直接返回
                pictureSelectionModel.isDirectReturnSingle(true);
            }
            // Launches the gallery with the preselected items and limit applied, and the result
            // arrives through the caller's listener.
            pictureSelectionModel.forResult(mListener);
        } catch (Exception r) {
            // 打印异常信息
            r.printStackTrace();
        }
    }
}
