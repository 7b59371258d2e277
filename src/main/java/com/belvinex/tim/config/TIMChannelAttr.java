package com.belvinex.tim.config;

import io.netty.util.AttributeKey;

public class TIMChannelAttr {
    // Account the channel is bound to; set once the server accepts the bind.
    public static final AttributeKey<String> ACCOUNT = AttributeKey.valueOf("tim_account");
}
