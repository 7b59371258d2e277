/*
 * Bridges OkHttp's background callbacks to the main thread. onResponse reads the whole body on the
 * network thread and posts the string to onResponseInUi. A non-2xx status or a missing body
 * becomes an IOException, which is routed through onFailure. onFailure drops cancelled calls and
 * posts the others to onFailureInUi.
 */
package com.belvinex.jiaoyou.net.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the reply body on the network thread and hands it, or the failure, to the main thread.
 * A cancelled call reports nothing.
 */
public abstract class UICallback implements Callback {
    /**
     * One main-looper handler is shared by every callback instance.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public abstract void onFailureInUi(Call call, IOException e);

    public abstract void onResponseInUi(Call call, String datas);

    @Override
    public void onFailure(Call call, IOException e) {
        if (!call.isCanceled()) {
            HANDLER.post(() -> onFailureInUi(call, e));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the body even when the status check throws.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + call.request().url());
            }
            // The body is read here because string() blocks on I/O and the body is closed when
            // this block ends.
            String datas = body.string();
            HANDLER.post(() -> onResponseInUi(call, datas));
        } catch (IOException e) {
            // HTTP errors reuse onFailure, so a cancelled call is silent here too.
            onFailure(call, e);
        }
    }
}
