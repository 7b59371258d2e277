package app.permission;

import annotation.NonNull;

import compat.PermissionRequester;

import com.belvinex.jiaoyou.activity.ChatActivity;

import java.lang.ref.WeakReference;

import dispatcher.PermissionCallback;
import dispatcher.PermissionUtils;

/**
 * Runtime permission flow for the chat screen. Each request calls the granted callback if
 * permission is already held. It shows a rationale if the system asks for one, and otherwise
 * requests directly. Results come back through handlePermissionResult, keyed by request code.
 */
@SuppressWarnings("all")
public final class ChatPermissions {

    /**
     * Each code must stay distinct because handlePermissionResult dispatches on the code alone.
     * Codes 4 and 6 are taken by EditUsersInfoPermissions and FeedbackPermissions.
     */
    public static final int storageRequestCode = 0;
    public static final int audioRequestCode = 1;
    public static final int cameraRequestCode = 2;
    public static final int locationRequestCode = 3;

    public static final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };
    public static final String[] audioPermissions = {
            "android.permission.RECORD_AUDIO",
    };
    /**
     * The camera flow also asks for both storage permissions, so all three are requested and
     * checked together.
     */
    public static final String[] cameraPermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
    };
    /**
     * Fine and coarse location are requested and checked as one set.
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
        // Flow order matters. The granted check comes first, so a rationale is never shown for
        // permissions already held.
        String[] cameraPermissions = ChatPermissions.getCameraPermissions();
        if (PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
            activity.onCameraPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
            activity.showCameraRationale(new CameraRationale(activity));    // permission rejected for the first time
        } else {
            PermissionRequester.requestPermissions(activity, cameraPermissions, cameraRequestCode);
        }
    }

    public static final class CameraRationale implements PermissionCallback {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive. Both
         * callbacks return silently once it has been collected.
         */
        public final WeakReference<ChatActivity> activityRef;

        public CameraRationale(@NonNull ChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            // Re-requests with cameraRequestCode so the result lands in the camera branch of
            // handlePermissionResult.
            PermissionRequester.requestPermissions(activity, ChatPermissions.getCameraPermissions(), cameraRequestCode);
        }

        @Override
        public void cancel() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onCameraPermissionDenied();
        }
    }


    /**
     * Same pattern as CameraRationale, using the storage set and storageRequestCode.
     */
    public static final class StorageRationale implements PermissionCallback {
        public final WeakReference<ChatActivity> activityRef;

        public StorageRationale(@NonNull ChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            PermissionRequester.requestPermissions(activity, storagePermissions, storageRequestCode);
        }

        @Override
        public void cancel() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStoragePermissionDenied();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Storage(SDCard)
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Checks runtime permission
     */
    public static void requestStorage(@NonNull ChatActivity activity) {
        // Same three-step flow as requestCamera, with the storage set and storageRequestCode.
        String[] storagePermissions = ChatPermissions.getStoragePermissions();
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.onStoragePermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.showStorageRationale(new StorageRationale(activity));    // permission rejected for the first time
        } else {
            PermissionRequester.requestPermissions(activity, storagePermissions, storageRequestCode);
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Audio
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Check runtime permission
     */
    public static void requestAudio(@NonNull ChatActivity activity) {
        // Same three-step flow, with the audio set and audioRequestCode.
        String[] audioPermissions = getAudioPermissions();
        if (PermissionUtils.hasSelfPermissions(activity, audioPermissions)) {
            activity.onAudioPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, audioPermissions)) {
            activity.showAudioRationale(new AudioRationale(activity)); // dynamic application rejected by the user for the first time
        } else {
            PermissionRequester.requestPermissions(activity, audioPermissions, audioRequestCode);
        }
    }

    /**
     * Same pattern as CameraRationale, using the audio set and audioRequestCode.
     */
    public static final class AudioRationale implements PermissionCallback {
        public final WeakReference<ChatActivity> activityRef;

        public AudioRationale(@NonNull ChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            PermissionRequester.requestPermissions(activity, ChatPermissions.getAudioPermissions(), audioRequestCode);
        }

        @Override
        public void cancel() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onAudioPermissionDenied();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Location
    /////////////////////////////////////////////////////////////////////////////

    public static void requestLocation(@NonNull ChatActivity activity) {
        // Same three-step flow, with the location set and locationRequestCode.
        String[] locationPermissions = getLocationPermissions();
        if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            activity.onLocationPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
            // permission rejected for the first time
            activity.showLocationRationale(new LocationRationale(activity));
        } else {
            PermissionRequester.requestPermissions(activity, locationPermissions, locationRequestCode);
        }
    }

    /**
     * Same pattern as CameraRationale, using the location set and locationRequestCode.
     */
    public static final class LocationRationale implements PermissionCallback {
        public final WeakReference<ChatActivity> activityRef;

        public LocationRationale(@NonNull ChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            PermissionRequester.requestPermissions(activity, getLocationPermissions(), locationRequestCode);
        }

        @Override
        public void cancel() {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onLocationPermissionDenied();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Permission request result
    /////////////////////////////////////////////////////////////////////////////

    public static void handlePermissionResult(@NonNull ChatActivity activity, int requestCode,
                                              int[] grantResults) {
        // Grant state is judged from grantResults alone. Denial is split by the current rationale
        // flag. Right after a refusal, false means the user chose not to be asked again. True
        // means a plain denial that may be retried later.
        switch (requestCode) {
            case storageRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStoragePermissionGranted();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getStoragePermissions())) {
                        // permission rejected with don't ask again
                        activity.onStorageNeverAskAgain();
                    } else {
                        // permission rejected for the first time
                        activity.onStoragePermissionDenied();
                    }
                }
            }
            // Each break sits outside its case block. Removing it would fall through into the next
            // permission's handling.
            break;

            case audioRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onAudioPermissionGranted();
                } else {
                    // If the permission request is rejected and the user has clicked again and check don't ask
                    // again, it will not pop up and the method will return false.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getAudioPermissions())) {
                        // permission rejected with don't ask again
                        activity.onAudioNeverAskAgain();
                    } else {
                        // permission rejected for the first time
                        activity.onAudioPermissionDenied();
                    }
                }
            }
            break;

            case cameraRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onCameraPermissionGranted();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getCameraPermissions())) {
                        // permission rejected with don't ask again
                        activity.onCameraNeverAskAgain();
                    } else {
                        // permission rejected for the first time
                        activity.onCameraPermissionDenied();
                    }
                }
            }
            break;

            case locationRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onLocationPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getLocationPermissions())) {
                    // permission rejected with don't ask again
                    activity.onLocationNeverAskAgain();
                } else {
                    // permission rejected for the first time
                    activity.onLocationPermissionDenied();
                }
            }
            break;
            // Unknown request codes are ignored, so results for other screens pass through without
            // any callback.
            default:
                break;
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Static constant array
    /////////////////////////////////////////////////////////////////////////////

    public static String[] getStoragePermissions() {
        // These getters return the shared constant arrays themselves, not copies.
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
