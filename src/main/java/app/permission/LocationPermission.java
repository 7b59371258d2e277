/*
 * Runs the location permission flow for MainActivity by hand, under request code 7, for fine and
 * coarse location together. requestLocationPermission calls onLocationDenied when both permissions
 * are held. When a rationale is due, it passes a LocationPermissionCallback to requestLocation;
 * otherwise it asks the system directly. Results must be passed to onRequestPermissionsResult,
 * which ignores other codes. For code 7 it calls onLocationDenied when everything was granted, and
 * otherwise onLocationNeverAskAgain or showLocationRationale, depending on a fresh rationale
 * check.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.jiaoyou.activity.MainActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 权限申请（定位）。
 */
public final class LocationPermission {

    /**
     * The only key that routes a result back into onRequestPermissionsResult.
     */
    public static final int          LOCATION_REQUEST_CODE = 7;
    /**
     * Both permissions must be granted for the result to count as granted; one of the two is not
     * enough.
     */
    public static final String[]     LOCATION_PERMISSIONS  = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    // 处理权限申请回调
    public static void onRequestPermissionsResult(@NonNull MainActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            // An empty results array counts as not granted, so it takes the denial branches.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onLocationDenied();
            } else {
                // After a denial, the rationale check runs again to choose between the two
                // handlers below.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
                    activity.onLocationNeverAskAgain();
                } else {
                    activity.showLocationRationale();
                }
            }
        }
    }

    /**
     * 检查定位权限，无权限则弹出系统权限申请对话框。
     */
    public static void requestLocationPermission(@NonNull MainActivity activity) {
        String[] perms = LOCATION_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, perms)) {
            activity.onLocationDenied();
            return;
        }
        // When a rationale is due, no system dialog is shown here. The activity gets a callback
        // whose proceed makes the actual request.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, perms)) {
            activity.requestLocation(new LocationPermissionCallback(activity));
            return;
        }
        ActivityCompat.requestPermissions(activity, perms, LOCATION_REQUEST_CODE);
    }

    /**
     * 获取权限。
     *
     * @return 返回权限数组。
     */
    public static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    public static final class LocationPermissionCallback implements PermissionRequest {

        /**
         * Weak so a callback that is still pending does not keep MainActivity in memory; proceed
         * and cancel both do nothing once it has been collected.
         */
        public final WeakReference<MainActivity> activityRef;

        public LocationPermissionCallback(@NonNull MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            if (activity == null) return;
            String[] perms = LocationPermission.getLocationPermissions();
            // Uses code 7, so the result returns through onRequestPermissionsResult like a direct
            // request.
            ActivityCompat.requestPermissions(activity, perms, LOCATION_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            MainActivity activity = activityRef.get();
            if (activity == null) return;
            // Cancelling makes no system request and only calls showLocationRationale.
            activity.showLocationRationale();
        }
    }
}
