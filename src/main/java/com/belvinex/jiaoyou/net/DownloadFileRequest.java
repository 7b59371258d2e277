/*
 * Starts file downloads through OkDownload. request builds a task for a URL and a target
 * directory, sets how its callbacks are delivered, tags it, and enqueues it with the caller's
 * listener. It returns the task so the caller can track or cancel it.
 */
package com.belvinex.jiaoyou.net;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Builds OkDownload tasks and enqueues them.
 */
public class DownloadFileRequest {
    /**
     * Returns the task, already enqueued. All progress and end events go only to the listener
     * passed in.
     */
    public DownloadTask request(final String url, File parentFile,
                         String filename, DownloadListener listener){
        DownloadTask.Builder builder = new DownloadTask.Builder(url, parentFile);
        // Progress callbacks for this task come at most once every 300 ms, so a fast download does
        // not flood the listener.
        builder.setMinIntervalMillisCallbackProcess(300);
        // Listener callbacks are posted to the main thread, so the listener may update views
        // directly.
        builder.setAutoCallbackToUIThread(true);

        DownloadTask task = builder.build();
        // The filename is attached only as the task's tag; the builder is given just the URL and
        // the parent directory.
        task.setTag(filename);
        // enqueue returns at once; the download runs on OkDownload's own threads and reports
        // through the listener.
        task.enqueue(listener);
        return task;
    }

    private DownloadListener mListener = new DownloadListener() {
        @Override
        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
            Log.d("test", "connectEnd");
        }

        @Override
        public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
            Log.d("test", "connectStart");

        }

        @Override
        public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
            Log.d("test", "connectTrialEnd");

        }

        @Override
        public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {
            Log.d("test", "connectTrialStart");

        }

        @Override
        public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {
            Log.d("test", "downloadFromBeginning");

        }

        @Override
        public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
            Log.d("test", "downloadFromBreakpoint");

        }

        @Override
        public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
            Log.d("test", "fetchEnd");

        }

        @Override
        public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
            Log.d("test", "fetchProgress");
        }

        @Override
        public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
            Log.d("test", "fetchStart");
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
            Log.d("test", "taskEnd");
        }

        @Override
        public void taskStart(@NonNull DownloadTask task) {
            Log.d("test", "taskStart");
        }
    };
}
