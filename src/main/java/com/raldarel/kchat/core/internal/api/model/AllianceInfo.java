package com.raldarel.kchat.core.internal.api.model;

import com.raldarel.chat.common.model.UserInfo;

import java.util.List;

/**
 * AllianceInfo 类用于存储联盟的相关信息。
 * 包含联盟ID、联盟简称和联盟成员列表。
 */
public class AllianceInfo {
    /**
     * All three fields start as null. No constructor or default fills them, so callers must handle
     * a null ID, short name or member list.
     */
    private String allianceId;               // 联盟ID
    private String allianceShortName;        // 联盟简称
    private List<UserInfo> allianceMembers;  // 联盟成员列表

    /**
     * 获取联盟ID。
     *
     * @return 联盟ID
     */
    public String getAllianceId() {
        return allianceId;
    }

    /**
     * 设置联盟ID。
     *
     * @param allianceId 联盟ID
     */
    public void setAllianceId(String allianceId) {
        this.allianceId = allianceId;
    }

    /**
     * 获取联盟简称。
     *
     * @return 联盟简称
     */
    public String getAllianceShortName() {
        return allianceShortName;
    }

    /**
     * 设置联盟简称。
     *
     * @param allianceShortName 联盟简称
     */
    public void setAllianceShortName(String allianceShortName) {
        this.allianceShortName = allianceShortName;
    }

    /**
     * 获取联盟成员列表。
     *
     * @return 联盟成员列表
     */
    public List<UserInfo> getAllianceMembers() {
        // Returns the stored list itself, so changes made through it also change this object.
        return allianceMembers;
    }

    /**
     * 设置联盟成员列表。
     *
     * @param allianceMembers 联盟成员列表
     */
    public void setAllianceMembers(List<UserInfo> allianceMembers) {
        this.allianceMembers = allianceMembers;
    }
}
