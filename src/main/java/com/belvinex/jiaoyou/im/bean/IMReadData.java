package com.belvinex.jiaoyou.im.bean;

/**
 * Read receipt: fromUid has read the messages toUid sent.
 */
public class IMReadData {
    public int fromUid;
    public int toUid;
}
