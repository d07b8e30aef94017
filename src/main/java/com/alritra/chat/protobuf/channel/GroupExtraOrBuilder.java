package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the group message and its builder, so callers can read owner, admins
 * and nicknames from either.
 */
public interface GroupExtraOrBuilder extends
        MessageOrBuilder {

    /**
     * <pre>
     *群主
     * </pre>
     */
    long getOwner();

    /**
     * <pre>
     *群管理员
     * </pre>
     */
    java.util.List<Long> getAdminsList();

    /**
     * <pre>
     *群管理员
     * </pre>
     */
    int getAdminsCount();

    /**
     * <pre>
     *群管理员
     * </pre>
     */
    long getAdmins(int index);

    /**
     * Status has no presence check, so an unset status reads as 0, the same as an explicit 0.
     */
    int getStatus();

    /**
     * <pre>
     *群用户备注
     * </pre>
     */
    int getNicknamesCount();

    /**
     * <pre>
     *群用户备注
     * </pre>
     */
    boolean containsNicknames(
            long key);

    /**
     * Use {@link #getNicknamesMap()} instead.
     */
    @Deprecated
    java.util.Map<Long, String>
    getNicknames();

    /**
     * <pre>
     *群用户备注
     * </pre>
     */
    java.util.Map<Long, String>
    getNicknamesMap();

    /**
     * <pre>
     *群用户备注
     * </pre>
     */
    String getNicknamesOrDefault(
            long key,
            String defaultValue);

    /**
     * <pre>
     *群用户备注
     * </pre>
     */
    String getNicknamesOrThrow(
            long key);
}
