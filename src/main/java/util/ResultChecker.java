package util;

import app.model.holder.IntStringHolder;

/** Result events of requests (e.g. SMS code sent) carry code 200 on success. */
public final class ResultChecker {

    public static final int SUCCESS = 200;

    private ResultChecker() {
    }

    public static boolean isSuccess(IntStringHolder holder) {
        return holder != null && holder.code == SUCCESS;
    }
}
