package com.belvinex.tim.model;

import com.belvinex.tim.proto.SendBodyProto;

/**
 * A client-to-server model that turns itself into the wire message.
 */
public interface TIMSendBuildBody {
    SendBodyProto.SendBody getProtoSendBody();
}
