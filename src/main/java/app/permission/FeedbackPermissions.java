/*
 * Runs the runtime storage-permission flow for FeedbackMessageActivity's image picker.
 * requestStorage opens the picker at once when both storage permissions are held. After an earlier
 * denial it hands a StorageRationale to the activity; otherwise it asks the system under
 * feedbackRequestCode. handlePermissionResult has to receive that code's grant results, and it
 * chooses between opening the picker and two other activity callbacks. The rationale holds the
 * activity weakly, so it does nothing once the activity has been collected.
 */
package app.permission;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.jiaoyou.activity.FeedbackMessageActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class FeedbackPermissions {

    /**
     * Only results with this code are handled; handlePermissionResult ignores any other value.
     */
    public static final int feedbackRequestCode = 6;

    /**
     * These Manifest constants name the same two storage permissions that the other permission
     * classes spell as string literals.
     */
    public static final String[] storagePermissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /////////////////////////////////////////////////////////////////////////////
    // Storage(SDCard)
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Checks runtime permission
     */
    public static void requestStorage(@NonNull FeedbackMessageActivity activity) {
        // This local shadows the static field of the same name and holds the same array, obtained
        // through the getter.
        String[] storagePermissions = getStoragePermissions();
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openImagePicker();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            // permission rejected for the first time
            activity.onStoragePermissionDenied(new FeedbackPermissions.StorageRationale(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, feedbackRequestCode);
        }
    }

    /**
     * A pending choice passed to the activity after a denial. proceed asks again under
     * feedbackRequestCode, so the answer comes back through handlePermissionResult.
     */
    public static final class StorageRationale implements PermissionRequest {
        public final WeakReference<FeedbackMessageActivity> activityRef;

        public StorageRationale(@NonNull FeedbackMessageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            // A collected activity means there is nothing left to ask, so the call returns early.
            FeedbackMessageActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), feedbackRequestCode);

        }

        @Override
        public void cancel() {
            FeedbackMessageActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStoragePermissionGranted();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Permission request result
    /////////////////////////////////////////////////////////////////////////////

    public static void handlePermissionResult(@NonNull FeedbackMessageActivity activity, int requestCode,
                                              int[] grantResults) {
        // Any code other than feedbackRequestCode reaches default and does nothing.
        switch (requestCode) {
            case feedbackRequestCode: {
                // Passes only when every entry of grantResults is granted, so one denied storage
                // permission takes the else branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openImagePicker();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getStoragePermissions())) {
                        // permission rejected with don't ask again
                        activity.onStorageRationale();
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
