/*
 * Runs the storage permission flow for RegisterSubmitActivity by hand, under request code 8.
 * requestStoragePermission calls showAvatarSelector when both permissions are held. When a
 * rationale is due, it passes a StoragePermissionCallback to onStoragePermissionDenied; otherwise
 * it asks the system. Results must be passed to onRequestPermissionsResult, which ignores other
 * codes. For code 8 it calls showAvatarSelector when everything was granted; otherwise a fresh
 * rationale check chooses onStoragePermissionGranted or onStoragePermissionNeverAsk. The callback
 * holds the activity weakly and does nothing once it is gone.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.jiaoyou.activity.RegisterSubmitActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 权限申请（存储）。
 */
public final class StoragePermission {

    /**
     * Results are matched to this flow only by this value.
     */
    public static final int          STORAGE_REQUEST_CODE = 8;
    /**
     * The same array is returned by getStoragePermissions and used for every request and rationale
     * check.
     */
    public static final String[]     STORAGE_PERMISSIONS  = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // 处理权限申请回调
    public static void onRequestPermissionsResult(@NonNull RegisterSubmitActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == STORAGE_REQUEST_CODE) {
            // Every entry must be granted; an empty results array counts as a denial.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.showAvatarSelector();
            } else {
                // After a denial, the rationale check runs again to choose which of the two
                // activity methods handles it.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStoragePermissionGranted();
                } else {
                    activity.onStoragePermissionNeverAsk();
                }
            }
        }
    }

    /**
     * 检查存储权限，无权限则弹出系统权限申请对话框。
     */
    public static void requestStoragePermission(@NonNull RegisterSubmitActivity activity) {
        String[] perms = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, perms)) {
            activity.showAvatarSelector();
            return;
        }
        // When a rationale is due, the system dialog is not shown directly. The activity gets a
        // callback, and its proceed sends the request with the same code 8.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, perms)) {
            activity.onStoragePermissionDenied(new StoragePermissionCallback(activity));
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

    public static final class StoragePermissionCallback implements PermissionRequest {

        /**
         * Weak so a pending callback does not keep the registration screen in memory; both methods
         * do nothing once it has been collected.
         */
        public final WeakReference<RegisterSubmitActivity> activityRef;

        public StoragePermissionCallback(@NonNull RegisterSubmitActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            RegisterSubmitActivity activity = activityRef.get();
            if (activity == null) return;
            String[] perms = StoragePermission.getStoragePermissions();
            ActivityCompat.requestPermissions(activity, perms, STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            RegisterSubmitActivity activity = activityRef.get();
            if (activity == null) return;
            // Cancelling makes no system request; it goes straight to the never-ask handler.
            activity.onStoragePermissionNeverAsk();
        }
    }
}
