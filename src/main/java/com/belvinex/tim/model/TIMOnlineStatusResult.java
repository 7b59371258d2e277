package com.belvinex.tim.model;

import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;

/**
 * A connection status change; error is null unless the status is OFFLINE.
 */
public class TIMOnlineStatusResult {
    private final TIMConnectStatus status;
    private final TIMConnectError error;

    public TIMOnlineStatusResult(TIMConnectStatus status, TIMConnectError error) {
        this.status = status;
        this.error = error;
    }

    public TIMConnectStatus getStatus() {
        return status;
    }

    public TIMConnectError getError() {
        return error;
    }
}
