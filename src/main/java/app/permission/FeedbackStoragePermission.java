/*
 * Runs the storage permission flow for FeedbackActivity by hand, under request code 5.
 * requestStoragePermission opens the picture picker at once when both permissions are held. When a
 * rationale is due, it hands the activity a FeedbackStoragePermissionCallback; otherwise it asks
 * the system. The activity must pass its permission results to onRequestPermissionsResult. That
 * method ignores other codes; for code 5 it opens the picker when everything was granted and
 * otherwise calls one of two denial handlers. The callback holds the activity weakly and does
 * nothing once the activity is gone.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.jiaoyou.activity.FeedbackActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 权限申请（存储）。
 */
public final class FeedbackStoragePermission {

    /**
     * Results are matched to this flow only by this value, both for direct requests and for those
     * made from the callback.
     */
    public static final int          STORAGE_REQUEST_CODE = 5;
    /**
     * The same array is returned by getStoragePermissions and used for every request and rationale
     * check.
     */
    public static final String[]     STORAGE_PERMISSIONS  = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // 处理权限申请回调
    public static void onRequestPermissionsResult(@NonNull FeedbackActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == STORAGE_REQUEST_CODE) {
            // verifyPermissions needs every entry to be granted; an empty results array counts as
            // not granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openPicturePicker();
            } else {
                // After a denial, the rationale check runs again to choose between the two denial
                // handlers.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onPermissionDenied();
                } else {
                    activity.onPermissionNeverAskAgain();
                }
            }
        }
    }

    /**
     * 检查存储权限，无权限则弹出系统权限申请对话框。
     */
    public static void requestStoragePermission(@NonNull FeedbackActivity activity) {
        String[] perms = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, perms)) {
            activity.openPicturePicker();
            return;
        }
        // When a rationale is due, the activity receives a callback instead of the system dialog.
        // The request is made only when that callback's proceed runs.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, perms)) {
            activity.onPermissionGranted(new FeedbackStoragePermissionCallback(activity));
            return;
        }
        ActivityCompat.requestPermissions(activity, perms, STORAGE_REQUEST_CODE);
    }

    /**
     * 获取权限。
     *
     * @return 返回权限数组。
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static final class FeedbackStoragePermissionCallback implements PermissionRequest {

        /**
         * Held weakly so a pending callback does not keep a finished activity in memory.
         */
        public final WeakReference<FeedbackActivity> activityRef;

        public FeedbackStoragePermissionCallback(@NonNull FeedbackActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            FeedbackActivity activity = activityRef.get();
            if (activity == null) return;
            String[] perms = FeedbackStoragePermission.getStoragePermissions();
            // Uses code 5, so the answer comes back through onRequestPermissionsResult above.
            ActivityCompat.requestPermissions(activity, perms, STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            FeedbackActivity activity = activityRef.get();
            if (activity == null) return;
            // Declining the rationale goes straight to this handler and makes no system request.
            activity.onPermissionNeverAskAgain();
        }
    }
}
