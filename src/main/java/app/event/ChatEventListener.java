/*
 * Declares the three callbacks an upload observer receives, each keyed by the PutObjectRequest;
 * ChatEventDispatcher implements it and relays every call to its listeners.
 */
package app.event;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.ClientException;

/**
 * Callbacks for the success, failure and transfer progress of one file upload.
 */
public interface ChatEventListener {

    void onSuccess(final PutObjectRequest request, final PutObjectResult result);

    void onFailure(final PutObjectRequest request, final ClientException clientException, final ServiceException serviceException);

    void onProgress(final PutObjectRequest request, final long current, final long total);
}
