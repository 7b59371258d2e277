// Stand-in for RxAndroidAudio (com.github.piasy:rxandroidaudio): AudioRecorder.
package com.github.piasy.rxandroidaudio;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

// Records to a file through android.media.MediaRecorder; stopRecord answers the length in seconds (-1 if nothing was recorded).
public final class AudioRecorder {
    public static final int ERROR_SDCARD_ACCESS = 1;
    public static final int ERROR_INTERNAL = 2;
    public static final int ERROR_NOT_PREPARED = 3;
    private static final int STATE_IDLE = 0, STATE_PREPARED = 1, STATE_RECORDING = 2;
    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private int mState = STATE_IDLE;
    private MediaRecorder mRecorder;
    private long mSampleStart;
    private OnErrorListener mOnErrorListener;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public interface OnErrorListener {
        void onError(int error);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    private void setError(int error) {
        if (mOnErrorListener != null) mOnErrorListener.onError(error);
    }

    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder, File outputFile) {
        stopRecord();
        File dir = outputFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            setError(ERROR_SDCARD_ACCESS);
            return false;
        }
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(audioSource);
            mRecorder.setOutputFormat(outputFormat);
            // Sampling rate and bit rate are fixed at 44100 here, while the library also accepts
            // them as arguments of a longer prepareRecord.
            mRecorder.setAudioSamplingRate(44100);
            mRecorder.setAudioEncodingBitRate(44100);
            mRecorder.setAudioEncoder(audioEncoder);
            mRecorder.setOutputFile(outputFile.getAbsolutePath());
            mRecorder.prepare();
            mState = STATE_PREPARED;
            return true;
        } catch (IOException | RuntimeException e) {
            release();
            setError(ERROR_INTERNAL);
            return false;
        }
    }

    public synchronized boolean startRecord() {
        if (mRecorder == null || mState != STATE_PREPARED) {
            setError(ERROR_NOT_PREPARED);
            return false;
        }
        try {
            mRecorder.start();
            mSampleStart = System.currentTimeMillis();
            mState = STATE_RECORDING;
            return true;
        } catch (RuntimeException e) {
            release();
            setError(ERROR_INTERNAL);
            return false;
        }
    }

    public synchronized int stopRecord() {
        if (mRecorder == null) {
            mState = STATE_IDLE;
            return -1;
        }
        int length = -1;
        if (mState == STATE_RECORDING) {
            try {
                mRecorder.stop();
                length = (int) ((System.currentTimeMillis() - mSampleStart) / 1000);
            } catch (RuntimeException e) {
                setError(ERROR_INTERNAL);
            }
        }
        release();
        return length;
    }

    private void release() {
        try {
            mRecorder.reset();
        } catch (RuntimeException ignored) {
            // already unusable
        }
        mRecorder.release();
        mRecorder = null;
        mState = STATE_IDLE;
    }

    public synchronized boolean isStarted() {
        return mState == STATE_RECORDING;
    }

    public synchronized int getMaxAmplitude() {
        return mState == STATE_RECORDING ? mRecorder.getMaxAmplitude() : 0;
    }

    public synchronized int progress() {
        return mState == STATE_RECORDING ? (int) ((System.currentTimeMillis() - mSampleStart) / 1000) : 0;
    }
}
