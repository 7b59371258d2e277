package com.belvinex.jiaoyou.net.base;

/**
 * The reply envelope's code and msg; also built locally for parse and network failures (code -1).
 */
public class ErrorResult {
    public int code;
    public String msg;

    public ErrorResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
