/*
 * Runs four runtime-permission flows for ChatActivity: storage, camera, audio and location. Each
 * request method checks its flow's permission array and does one of three things: it runs the
 * activity's action at once, hands the activity a rationale object after an earlier denial, or
 * asks the system under the flow's request code. The system's answer has to come back through
 * handlePermissionResult with that same code, which then calls the action, a denied callback or a
 * never-ask-again callback. The rationale objects hold the activity weakly and ask again on
 * proceed.
 */
package app.permission;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import com.belvinex.jiaoyou.activity.ChatActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
public final class ChatPermissions {

    /**
     * Request codes tag each requestPermissions call so handlePermissionResult can tell the flows
     * apart. They must stay distinct, because a shared value would send one flow's answer into
     * another flow's branch.
     */
    public static final int storageRequestCode = 0;
    public static final int audioRequestCode = 1;
    public static final int cameraRequestCode = 2;
    public static final int locationRequestCode = 3;

    /**
     * hasSelfPermissions succeeds only when both entries are granted, so holding just one still
     * leads to a request.
     */
    public static final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };
    public static final String[] audioPermissions = {
            "android.permission.RECORD_AUDIO",
    };
    /**
     * The camera flow also needs both storage permissions, so camera access alone does not satisfy
     * it.
     */
    public static final String[] cameraPermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
    };
    /**
     * Fine and coarse location are requested together, and a result counts as allowed only when
     * both are granted.
     */
    public static final String[] locationPermissions = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
    };

    /////////////////////////////////////////////////////////////////////////////
    // Camera
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Checks runtime permission
     */
    public static void requestCamera(@NonNull ChatActivity activity) {
        // There are three outcomes. If all permissions are granted, pickCameraOrImage runs now.
        // After an earlier plain denial, a CameraRationale goes to the activity, which may later
        // call proceed or cancel on it. Otherwise, including the very first request, the system
        // dialog is shown and its answer arrives through handlePermissionResult under
        // cameraRequestCode.
        String[] cameraPermissions = ChatPermissions.getCameraPermissions();
        if (PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
            activity.pickCameraOrImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
            activity.pickCameraOrImage(new CameraRationale(activity));    // permission rejected for the first time
        } else {
            ActivityCompat.requestPermissions(activity, cameraPermissions, cameraRequestCode);
        }
    }

    /**
     * A pending choice handed to the activity after a denial: proceed asks again with the camera
     * code, and cancel reports the denial. The activity is held through a WeakReference, so a kept
     * rationale does not keep a destroyed activity in memory.
     */
    public static final class CameraRationale implements PermissionRequest {
        public final WeakReference<ChatActivity> activityRef;

        public CameraRationale(@NonNull ChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            ChatActivity activity = activityRef.get();
            // If the activity has been collected there is nothing to ask or report, so the call
            // ends here.
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, ChatPermissions.getCameraPermissions(), cameraRequestCode);
        }

        @Override
        public void cancel() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            activity.pickCameraOrImageDenied();
        }
    }


    /**
     * Follows the same pattern as CameraRationale. proceed reads the storagePermissions field
     * directly, which is the same array getStoragePermissions returns, and reuses
     * storageRequestCode so the answer lands in the storage branch.
     */
    public static final class StorageRationale implements PermissionRequest {
        public final WeakReference<ChatActivity> activityRef;

        public StorageRationale(@NonNull ChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, storagePermissions, storageRequestCode);
        }

        @Override
        public void cancel() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            activity.pickStorageImagesDenied();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Storage(SDCard)
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Checks runtime permission
     */
    public static void requestStorage(@NonNull ChatActivity activity) {
        // This local shadows the static field of the same name but holds the same array, fetched
        // through the getter.
        String[] storagePermissions = ChatPermissions.getStoragePermissions();
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.pickStorageImages();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.pickStorageImages(new StorageRationale(activity));    // permission rejected for the first time
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, storageRequestCode);
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Audio
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Check runtime permission
     */
    public static void requestAudio(@NonNull ChatActivity activity) {
        // Same three-way check as requestCamera. The granted path starts voice input immediately,
        // and the system-dialog path reports back under audioRequestCode.
        String[] audioPermissions = getAudioPermissions();
        if (PermissionUtils.hasSelfPermissions(activity, audioPermissions)) {
            activity.startVoiceInput();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, audioPermissions)) {
            activity.startVoiceInput(new AudioRationale(activity)); // dynamic application rejected by the user for the first time
        } else {
            ActivityCompat.requestPermissions(activity, audioPermissions, audioRequestCode);
        }
    }

    /**
     * Weakly held rationale for the audio flow: proceed asks again for RECORD_AUDIO, and cancel
     * reports the denial to the activity.
     */
    public static final class AudioRationale implements PermissionRequest {
        public final WeakReference<ChatActivity> activityRef;

        public AudioRationale(@NonNull ChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, ChatPermissions.getAudioPermissions(), audioRequestCode);
        }

        @Override
        public void cancel() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            activity.startVoiceInputDenied();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Location
    /////////////////////////////////////////////////////////////////////////////

    public static void requestLocation(@NonNull ChatActivity activity) {
        // Same three-way check, but the granted path calls onLocationAllowed while the rationale
        // goes to openLocationPicker, so both activity methods take part in this flow.
        String[] locationPermissions = getLocationPermissions();
        if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            activity.onLocationAllowed();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
            // permission rejected for the first time
            activity.openLocationPicker(new LocationRationale(activity));
        } else {
            ActivityCompat.requestPermissions(activity, locationPermissions, locationRequestCode);
        }
    }

    /**
     * Weakly held rationale for location: proceed asks again with locationRequestCode, and cancel
     * reports the denial.
     */
    public static final class LocationRationale implements PermissionRequest {
        public final WeakReference<ChatActivity> activityRef;

        public LocationRationale(@NonNull ChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, getLocationPermissions(), locationRequestCode);
        }

        @Override
        public void cancel() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            activity.openLocationPickerDenied();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Permission request result
    /////////////////////////////////////////////////////////////////////////////

    public static void handlePermissionResult(@NonNull ChatActivity activity, int requestCode,
                                              int[] grantResults) {
        // Routes on the code given to requestPermissions. Any other code reaches default and does
        // nothing, so results of unrelated requests in the same activity pass through untouched.
        switch (requestCode) {
            case storageRequestCode: {
                // verifyPermissions is true only when every entry of grantResults is granted. For
                // storage, a result of one granted and one denied takes the denied branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickStorageImages();
                } else {
                    // This check runs only after a denial. Before any request the rationale check
                    // is also false, so running it earlier would mistake a first request for a
                    // permanent refusal.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getStoragePermissions())) {
                        // permission rejected with don't ask again
                        activity.pickStorageImagesNeverAskAgain();
                    } else {
                        // permission rejected for the first time
                        activity.pickStorageImagesDenied();
                    }
                }
            }
            // Each block ends with an explicit break; without it, control would fall through into
            // the next flow's handling.
            break;

            case audioRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startVoiceInput();
                } else {
                    // If the permission request is rejected and the user has clicked again and check don't ask
                    // again, it will not pop up and the method will return false.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getAudioPermissions())) {
                        // permission rejected with don't ask again
                        activity.startVoiceInputNeverAskAgain();
                    } else {
                        // permission rejected for the first time
                        activity.startVoiceInputDenied();
                    }
                }
            }
            break;

            // The rationale re-check uses the full camera array, storage entries included, which
            // matches the array requestCamera asked for.
            case cameraRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickCameraOrImage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getCameraPermissions())) {
                        // permission rejected with don't ask again
                        activity.pickCameraOrImageNeverAskAgain();
                    } else {
                        // permission rejected for the first time
                        activity.pickCameraOrImageDenied();
                    }
                }
            }
            break;

            // Written as an else-if rather than a nested if, but it makes the same three-way
            // choice as the cases above.
            case locationRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onLocationAllowed();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getLocationPermissions())) {
                    // permission rejected with don't ask again
                    activity.openLocationPickerNeverAskAgain();
                } else {
                    // permission rejected for the first time
                    activity.openLocationPickerDenied();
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

    public static String[] getCameraPermissions() {
        return cameraPermissions;
    }

    public static String[] getAudioPermissions() {
        return audioPermissions;
    }

    public static String[] getLocationPermissions() {
        return locationPermissions;
    }
}
