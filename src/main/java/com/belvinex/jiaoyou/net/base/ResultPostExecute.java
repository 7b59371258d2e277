package com.belvinex.jiaoyou.net.base;

import com.belvinex.jiaoyou.R;

import java.io.IOException;

import app.core.Navigator;

import okhttp3.Call;

/**
 * Result hooks of a request; callers override the ones they need. All are called on the main thread.
 */
public abstract class ResultPostExecute<T> {

    public void onPostExecute(T result) {
    }

    public void onErrorResult(ErrorResult error) {
    }

    /**
     * The call did not get a reply (no connection, timeout, HTTP error); reported as code -1.
     */
    public void requestFailure(Call call, IOException e) {
        e.printStackTrace();
        onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.network_request_error)));
    }
}
