// Stand-in for the AMap search SDK (com.amap.api.services): core.AMapException.
package com.amap.api.services.core;

public class AMapException extends Exception {
    private final String errorMessage;
    private final int errorCode;

    public AMapException(String errorMessage) {
        // Always code 1900 here; AMap derives the code from the message.
        this(errorMessage, 0, errorMessage, 1900);
    }

    public AMapException(String errorMessage, int errorType, String errorDetail, int errorCode) {
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
