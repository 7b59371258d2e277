/*
 * Eleven values, grouped by line: client-side ends, host and connection failures, then token,
 * login and bind failures.
 */
package com.belvinex.tim.model.enums;

/**
 * Why the client went OFFLINE.
 */
public enum TIMConnectError {
    CLIENT_LOGOUT, DESTROY, KICKED,
    HOST_FETCHER_ERROR, HOST_ERROR, CONNECT_ERROR, CONNECTING_CLOSE,
    TOKEN_FETCHER_ERROR, TOKEN_ERROR, LOGIN_ERROR, BIND_ERROR
}
