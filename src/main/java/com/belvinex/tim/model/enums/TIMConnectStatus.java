/*
 * States carried by TIMOnlineStatusResult to TIMOnlineStatusListener.
 */
package com.belvinex.tim.model.enums;

public enum TIMConnectStatus {
    ONLINE, CONNECTING, OFFLINE
}
