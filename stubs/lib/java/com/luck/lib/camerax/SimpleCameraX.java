// Stand-in for PictureSelector's camerax module (io.github.lucksiege:camerax): SimpleCameraX.
package com.luck.lib.camerax;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

// The CameraX capture screen is not part of this build: the settings are kept and start() opens no camera.
public final class SimpleCameraX {
    private int cameraMode, videoFrameRate, videoBitRate;
    private boolean displayRecordChangeTime;
    private String outputPathDir;
    private CameraImageEngine imageEngine;

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public SimpleCameraX setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
        return this;
    }

    public SimpleCameraX setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
        return this;
    }

    public SimpleCameraX isDisplayRecordChangeTime(boolean displayRecordChangeTime) {
        this.displayRecordChangeTime = displayRecordChangeTime;
        return this;
    }

    public SimpleCameraX setOutputPathDir(String outputPathDir) {
        this.outputPathDir = outputPathDir;
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        // The library starts its capture screen for a result under this requestCode; here nothing
        // is launched, so the fragment never receives a result.
        Log.w("SimpleCameraX", "camera module not available");
    }
}
