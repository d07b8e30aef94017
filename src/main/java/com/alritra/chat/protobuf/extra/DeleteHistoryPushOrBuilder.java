package com.alritra.chat.protobuf.extra;

import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Read access shared by DeleteHistoryPush and its Builder, so code can read either one.
 * getUserMapOrThrow throws IllegalArgumentException for an absent key, and getUserMapOrDefault
 * returns the given default instead.
 */
public interface DeleteHistoryPushOrBuilder extends
        MessageOrBuilder {

    /**
     * <pre>
     * 应用id
     * </pre>
     *
     * <code>int32 appId = 1;</code>
     */
    int getAppId();

    /**
     * <code>map&lt;int64, int64&gt; userMap = 2;</code>
     */
    int getUserMapCount();

    /**
     * <code>map&lt;int64, int64&gt; userMap = 2;</code>
     */
    boolean containsUserMap(
            long key);

    /**
     * Use {@link #getUserMapMap()} instead.
     */
    @Deprecated
    Map<Long, Long>
    getUserMap();

    /**
     * <code>map&lt;int64, int64&gt; userMap = 2;</code>
     */
    Map<Long, Long>
    getUserMapMap();

    /**
     * <code>map&lt;int64, int64&gt; userMap = 2;</code>
     */

    long getUserMapOrDefault(
            long key,
            long defaultValue);

    /**
     * <code>map&lt;int64, int64&gt; userMap = 2;</code>
     */

    long getUserMapOrThrow(
            long key);
}
