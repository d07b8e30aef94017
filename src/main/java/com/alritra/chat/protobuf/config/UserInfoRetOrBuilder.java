package com.alritra.chat.protobuf.config;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access common to UserInfoRet and its Builder; in the Builder the results reflect edits made
 * so far.
 */
public interface UserInfoRetOrBuilder extends
        MessageOrBuilder {

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    List<UserInfoResultData>
    getResultListList();

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    UserInfoResultData getResultList(int index);

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    int getResultListCount();

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    List<? extends UserInfoResultDataOrBuilder>
    getResultListOrBuilderList();

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    UserInfoResultDataOrBuilder getResultListOrBuilder(
            int index);
}
