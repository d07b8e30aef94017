/*
 * Read-only access to the commonPart field, implemented by both SendMessageReq and its Builder, so
 * code can read the field from either without knowing which one it holds.
 */
package com.alritra.chat.protobuf.message;

import com.google.protobuf.MessageOrBuilder;

public interface SendMessageReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.alritra.chat.protobuf.message.SendMessageReq)
        MessageOrBuilder {

    /**
     * .protobuf.MessageInfoCommonPart commonPart = 1;
     */
    boolean hasCommonPart();

    /**
     * .protobuf.MessageInfoCommonPart commonPart = 1;
     */
    MessageInfoCommonPart getCommonPart();

    /**
     * .protobuf.MessageInfoCommonPart commonPart = 1;
     */
    MessageInfoCommonPartOrBuilder getCommonPartOrBuilder();
}
