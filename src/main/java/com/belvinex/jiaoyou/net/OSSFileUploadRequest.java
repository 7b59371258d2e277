package com.belvinex.jiaoyou.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.core.OssClientManager;
import app.event.ChatEventDispatcher;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.ClientException;

/**
 * Uploads one local file to the object store under objectKey through the OSS client of
 * OssClientManager. Progress (onProgress), success (onSuccess) and failure (onFailure) reach the
 * listeners of ChatEventDispatcher on the main thread, with the put request, which holds the key
 * and the local path.
 */
public class OSSFileUploadRequest {
    public static final String BUCKET_NAME = "jiaoyou";

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public OSSAsyncTask<PutObjectResult> request(String objectKey, String localPath) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, localPath);
        OSS oss = OssClientManager.getInstance().getOssClient();
        if (oss == null) {
            OssClientManager.getInstance().initOssClient();
            oss = OssClientManager.getInstance().getOssClient();
        }
        if (oss == null) {
            HANDLER.post(() -> ChatEventDispatcher.getInstance().onFailure(put, new ClientException("no OSS client"), null));
            return null;
        }
        put.setProgressCallback((request, current, total) ->
                HANDLER.post(() -> ChatEventDispatcher.getInstance().onProgress(request, current, total)));
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                HANDLER.post(() -> ChatEventDispatcher.getInstance().onSuccess(request, result));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // One of the two is set: a local failure or the server's refusal.
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                HANDLER.post(() -> ChatEventDispatcher.getInstance().onFailure(request, clientException, serviceException));
            }
        });
    }
}
