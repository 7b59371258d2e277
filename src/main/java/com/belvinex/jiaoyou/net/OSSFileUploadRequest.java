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

import message.ChatMessage;
import message.MessageElement;

import send.SendStatus;
import send.SendTarget;

/**
 * Uploads one local file to the object store under objectKey through the OSS client of
 * OssClientManager. Progress (onProgress), success (onReceive) and failure (onSend) reach the
 * listeners of ChatEventDispatcher on the main thread, with the key and local path as the message.
 */
public class OSSFileUploadRequest {
    public static final String BUCKET_NAME = "jiaoyou";

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public OSSAsyncTask<PutObjectResult> request(String objectKey, String localPath) {
        ChatMessage task = new ChatMessage(objectKey, localPath);
        OSS oss = OssClientManager.getInstance().getOssClient();
        if (oss == null) {
            OssClientManager.getInstance().initOssClient();
            oss = OssClientManager.getInstance().getOssClient();
        }
        if (oss == null) {
            HANDLER.post(() -> ChatEventDispatcher.getInstance().onSend(task, new SendTarget("no OSS client"), null));
            return null;
        }
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, localPath);
        put.setProgressCallback((request, current, total) ->
                HANDLER.post(() -> ChatEventDispatcher.getInstance().onProgress(task, current, total)));
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                MessageElement element = new MessageElement(result.getETag(), result.getRequestId());
                HANDLER.post(() -> ChatEventDispatcher.getInstance().onReceive(task, element));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // One of the two is set: a local failure or the server's refusal.
                SendTarget target = clientException == null ? null : new SendTarget(clientException);
                SendStatus status = serviceException == null ? null
                        : new SendStatus(serviceException.getStatusCode(), serviceException.getErrorCode(), serviceException.getMessage());
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                HANDLER.post(() -> ChatEventDispatcher.getInstance().onSend(task, target, status));
            }
        });
    }
}
