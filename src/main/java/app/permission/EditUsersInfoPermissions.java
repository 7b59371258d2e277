/*
 * Runs the runtime storage-permission flow for EditUsersInfoActivity's gallery picker.
 * requestStorage opens the gallery at once when both storage permissions are held. After an
 * earlier denial it hands the activity a StorageRationale; otherwise it asks the system under
 * editInfoRequestCode. handlePermissionResult has to receive that code's grant results, and it
 * chooses between opening the gallery and two other activity callbacks. The rationale holds the
 * activity weakly and does nothing once the activity has been collected.
 */
package app.permission;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.jiaoyou.activity.EditUsersInfoActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
public final class EditUsersInfoPermissions {

    /**
     * Only results carrying this code are acted on; handlePermissionResult ignores every other
     * code.
     */
    public static final int editInfoRequestCode = 4;

    /**
     * Both entries must be granted before the gallery opens; holding only one still triggers a
     * request.
     */
    public static final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    /////////////////////////////////////////////////////////////////////////////
    // Storage(SDCard)
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Checks runtime permission
     */
    public static void requestStorage(@NonNull EditUsersInfoActivity activity) {
        // This local shadows the static field of the same name but holds the same array, returned
        // by the getter.
        String[] storagePermissions = getStoragePermissions();
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.selectPictureFromGallery();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            // permission rejected for the first time
            activity.onShowStorageRationale(new StorageRationale(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, editInfoRequestCode);
        }
    }

    /**
     * A pending choice given to the activity after a denial. proceed asks again with
     * editInfoRequestCode, so the answer reaches handlePermissionResult. The WeakReference keeps a
     * stored rationale from holding a destroyed activity.
     */
    public static final class StorageRationale implements PermissionRequest {
        public final WeakReference<EditUsersInfoActivity> activityRef;

        public StorageRationale(@NonNull EditUsersInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            // If the activity has been collected, both methods return without doing anything.
            EditUsersInfoActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), editInfoRequestCode);

        }

        @Override
        public void cancel() {
            EditUsersInfoActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStoragePermissionGranted();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Permission request result
    /////////////////////////////////////////////////////////////////////////////

    public static void handlePermissionResult(@NonNull EditUsersInfoActivity activity, int requestCode,
                                              int[] grantResults) {
        // Any code other than editInfoRequestCode falls to default and leaves the activity
        // untouched.
        switch (requestCode) {
            case editInfoRequestCode: {
                // True only if every grant result is granted, so one denied storage entry sends
                // control to the else branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.selectPictureFromGallery();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getStoragePermissions())) {
                        // permission rejected with don't ask again
                        activity.onStoragePermissionDenied();
                    } else {
                        // permission rejected for the first time
                        activity.onStoragePermissionGranted();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Static constant array
    /////////////////////////////////////////////////////////////////////////////

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }
}
