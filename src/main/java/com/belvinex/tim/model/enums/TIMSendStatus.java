package com.belvinex.tim.model.enums;

/**
 * Outcome of a sent message: the server's ack (SUCCESS or FAIL) or no ack in time (TIMEOUT).
 */
public enum TIMSendStatus {
    SUCCESS, FAIL, TIMEOUT
}
