/*
 * Holds a user profile supplied by the game as immutable fields and converts it into the chat
 * SDK's UserInfo on demand. wrapUser parses the extra field as JSON into UserExtraInfo and
 * substitutes an empty UserExtraInfo when parsing yields null, so the UserInfo it returns always
 * carries a non-null extra object.
 */
package com.raldarel.kchat.core.game.model;

import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.common.model.UserExtraInfo;
import com.raldarel.chat.common.model.UserInfo;

public class GameUser {
    private static final String TAG = "GameUser";
    /**
     * 用户ID
     */
    private final long userId;
    /**
     * 用户名称
     */
    private final String userName;
    /**
     * 用户头像地址
     */
    private final String headPicUrl;
    /**
     * 用户服务器ID
     */
    private final long serverId;
    /**
     * 语言
     */
    private final String language;
    /**
     * 用户等级
     */
    private final int level;
    /**
     * 军团ID
     */
    private final String allianceId;

    /**
     * 军团名称
     */
    private final String allianceName;

    /**
     * 军团成员等级
     */
    private final int allianceRank;

    /**
     * 扩展字段
     */
    private final String extra;

    /**
     * @param userId          用户ID
     * @param userName        用户名称
     * @param headPicUrl      用户头像地址
     * @param serverId        服务器ID
     * @param language        系统语言
     * @param level           等级信息
     * @param allianceId      军团ID
     * @param allianceName    军团名称
     * @param allianceRank    军团成员等级
     * @param extra           扩展字段，JSON 格式
     */
    public GameUser(long userId, String userName, String headPicUrl, long serverId,
                    String language,
                    int level,
                    String allianceId, String allianceName, int allianceRank, String extra) {
        // Values are stored as given, with no null or range checks; the parameter order here
        // (level before the alliance fields) differs from the UserInfo constructor order used in
        // wrapUser.
        this.userId = userId;
        this.userName = userName;
        this.headPicUrl = headPicUrl;
        this.serverId = serverId;
        this.language = language;
        this.allianceId = allianceId;
        this.allianceName = allianceName;
        this.allianceRank = allianceRank;
        this.level = level;
        this.extra = extra;
    }

    /**
     * Each call parses extra again and builds a new UserInfo, so repeated calls return different
     * instances.
     */
    public UserInfo wrapUser() {
        UserExtraInfo extra = JSONHelper.fromJson(this.extra, UserExtraInfo.class);
        if (extra == null) {
            extra = new UserExtraInfo();
        }
        // Arguments follow UserInfo's order, with allianceId, allianceName and allianceRank ahead
        // of level; the final argument is passed as null.
        return new UserInfo(this.userId, this.userName, this.headPicUrl, this.serverId, this.language, this.allianceId, this.allianceName, this.allianceRank, this.level, extra, null);
    }

    /**
     * Prints every field, including the raw extra JSON string; userId is quoted even though it is
     * a number.
     */
    @Override
    public String toString() {
        return "GameUser{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", headPicUrl='" + headPicUrl + '\'' +
                ", serverId=" + serverId +
                ", language='" + language + '\'' +
                ", level=" + level +
                ", allianceId='" + allianceId + '\'' +
                ", allianceName='" + allianceName + '\'' +
                ", allianceRank=" + allianceRank +
                ", extra='" + extra + '\'' +
                '}';
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public long getServerId() {
        return serverId;
    }

    public String getLanguage() {
        return language;
    }

    public int getLevel() {
        return level;
    }

    public String getAllianceId() {
        return allianceId;
    }

    public String getAllianceName() {
        return allianceName;
    }

    public int getAllianceRank() {
        return allianceRank;
    }

    /**
     * Returns the unparsed JSON text; the parsed form exists only inside wrapUser.
     */
    public String getExtra() {
        return extra;
    }

}
