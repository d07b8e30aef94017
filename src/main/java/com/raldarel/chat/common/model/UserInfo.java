/*
 * Describes a chat user's profile, with Gson names for the exposed fields. Instances are built
 * from a database UserEntity, from just an id as a temporary placeholder, or from a full field
 * list. Each records its origin in flag. hasChange and update merge newer data into an existing
 * instance, refusing data whose origin ranks below the instance's own. equals includes flag, so
 * identical data from different origins is unequal.
 */
package com.raldarel.chat.common.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.kchat.core.db.UserEntity;
import com.raldarel.kchat.core.model.UserProperty;

import java.util.Objects;

public class UserInfo {
    /**
     * Returned by getName and getNameWithAllianceName whenever userName is null or empty.
     */
    public static final String DEFAULT_NAME = "Unknown Name";
    /**
     * Shared placeholder with userId -1 and the temporary flag; hasChange rejects any source whose
     * id is negative, so EMPTY is never accepted as update data.
     */
    public static final UserInfo EMPTY = new UserInfo(-1);
    private static final String TAG = "UserInfo";
    /**
     * Origin ranks are compared numerically in hasChange, so the database origin (-1) ranks above
     * the temporary one (-2).
     */
    private static final int FLAG_DB = -1;
    private static final int FLAG_TEMP = -2;
    @SerializedName("userId")
    @Expose
    private long userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("headPicUrl")
    @Expose
    private String photoUrl;
    /**
     * Left at -1 only by the id-only constructor; the other two constructors overwrite it.
     */
    @Expose
    private long serverId = -1;
    @Expose
    private String allianceId;
    @SerializedName("allianceShortName")
    @Expose
    private String allianceName;
    @Expose
    private int allianceRank;
    @Expose
    private int level;

    @SerializedName("userLanguage")
    @Expose
    private String language;
    @Expose
    private UserExtraInfo extra;


    private UserProperty property;

    /**
     * 来源标志
     * -1 这个对象里面的内容来源于数据库
     * -2 这个对象里面的内容来源于临时创建
     */
    private int flag;

    public UserInfo(long userId) {
        this.userId = userId;
        this.flag = FLAG_TEMP;
    }

    public UserInfo(UserEntity entity) {
        this.userId = entity.getUid();
        this.userName = entity.getName();
        this.photoUrl = entity.getPhotoUrl();
        this.serverId = entity.getServerId();
        this.allianceId = entity.getAllianceId();
        this.allianceName = entity.getAllianceName();
        this.allianceRank = entity.getAllianceRank();
        this.level = entity.getLevel();
        this.language = entity.getLanguage();
        this.extra = entity.getExtra();
        this.property = entity.getProperty();
        this.flag = FLAG_DB;
    }

    /**
     * flag is not assigned here and stays at the int default 0, above both origin constants.
     * Worked through hasChange: an existing instance with flag 0 refuses database (-1) and
     * temporary (-2) sources, since 0 > -1 and 0 > -2, while it may itself update either kind.
     */
    public UserInfo(long userId, String userName, String photoUrl, long serverId, String language, String allianceId, String allianceName, int allianceRank, int level, UserExtraInfo extra, UserProperty property) {
        this.userId = userId;
        this.userName = userName;
        this.photoUrl = photoUrl;
        this.serverId = serverId;
        this.language = language;
        this.level = level;
        this.allianceId = allianceId;
        this.allianceName = allianceName;
        this.allianceRank = allianceRank;
        this.extra = extra;
        this.property = property;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        if (TextUtils.isEmpty(userName)) {
            return DEFAULT_NAME;
        }
        return userName;
    }

    /**
     * With userName "Ann": allianceName "ABC" gives "[ABC] Ann", an empty allianceName gives
     * "Ann". An empty userName gives DEFAULT_NAME even when an alliance is set.
     */
    public String getNameWithAllianceName() {
        if (TextUtils.isEmpty(userName)) {
            return DEFAULT_NAME;
        }
        if (TextUtils.isEmpty(allianceName)) {
            return userName;
        }
        return "[" + allianceName + "] " + userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public long getServerId() {
        return serverId;
    }

    /**
     * The int parameter is widened to the long field, so ids beyond int range cannot be set
     * through this method.
     */
    public void setServerId(int serverId) {
        this.serverId = serverId;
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

    public int getLevel() {
        return level;
    }


    public String getUserLanguage() {
        return language;
    }

    /**
     * Tests allianceId, not allianceName, so a user with only an alliance name counts as having no
     * alliance.
     */
    public boolean hasAlliance() {
        return !TextUtils.isEmpty(getAllianceId());
    }

    public UserExtraInfo getExtra() {
        return extra;
    }

    public void setExtra(UserExtraInfo extra) {
        this.extra = extra;
    }

    public UserProperty getProperty() {
        return property;
    }

    public void setProperty(UserProperty property) {
        this.property = property;
    }


    /**
     * Returns true only when newUser is non-null, has a non-negative id equal to this one, has an
     * origin rank at least this one's, and differs in some data field. Example: this flag -1 and
     * newUser flag -2 returns false before any field is compared.
     */
    public boolean hasChange(UserInfo newUser) {
        if (newUser == null) {
            return false;
        }
        long newUserId = newUser.getUserId();
        if (newUserId < 0) {
            return false;
        }
        if (this.userId != newUserId) {
            return false;
        }
        if (this.flag > newUser.flag) {//不能用临时的对象去更新来源于数据库的对象
            return false;
        }
        // userId is already known equal, and flag is not compared, so a difference in origin alone
        // is not reported as a change.
        return !ObjectHelper.equals(this.userName, newUser.userName)
                || !ObjectHelper.equals(this.photoUrl, newUser.photoUrl)
                || this.serverId != newUser.serverId
                || this.level != newUser.level
                || !ObjectHelper.equals(this.language, newUser.language)
                || !ObjectHelper.equals(this.allianceId, newUser.allianceId)
                || !ObjectHelper.equals(this.allianceName, newUser.allianceName)
                || this.allianceRank != newUser.allianceRank
                || !ObjectHelper.equals(this.extra, newUser.extra)
                || !ObjectHelper.equals(this.property, newUser.property);
    }

    /**
     * 更新这个用户的信息
     *
     * @param newUser 需要更新的数据
     * @return 是否有更新
     */
    public boolean update(UserInfo newUser) {
        // All guards live in hasChange; nothing is copied unless it returns true.
        if (!hasChange(newUser)) {
            return false;
        }
        // userId is not copied because hasChange has already required it to match.
        this.userName = newUser.userName;
        this.photoUrl = newUser.photoUrl;
        this.serverId = newUser.serverId;
        this.level = newUser.level;
        this.language = newUser.language;
        this.allianceId = newUser.allianceId;
        this.allianceName = newUser.allianceName;
        this.allianceRank = newUser.allianceRank;
        this.extra = newUser.extra;
        this.property = newUser.property;
        // Origin is taken over too: a temporary instance (-2) updated from a database one becomes
        // -1, and later temporary sources are then refused.
        this.flag = newUser.flag;
        return true;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", serverId=" + serverId +
                ", language='" + language + '\'' +
                ", allianceId='" + allianceId + '\'' +
                ", allianceName='" + allianceName + '\'' +
                ", allianceRank=" + allianceRank +
                ", level=" + level +
                ", extra='" + extra + '\'' +
                ", property='" + property + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance is never equal to a UserInfo.
        if (o == null || getClass() != o.getClass()) return false;
        UserInfo userInfo = (UserInfo) o;
        return userId == userInfo.userId &&
                serverId == userInfo.serverId &&
                allianceRank == userInfo.allianceRank &&
                level == userInfo.level &&
                Objects.equals(userName, userInfo.userName) &&
                Objects.equals(photoUrl, userInfo.photoUrl) &&
                Objects.equals(language, userInfo.language) &&
                Objects.equals(allianceId, userInfo.allianceId) &&
                Objects.equals(allianceName, userInfo.allianceName) &&
                Objects.equals(extra, userInfo.extra) &&
                Objects.equals(property, userInfo.property) &&
                flag == userInfo.flag;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields equals compares, flag included.
        return Objects.hash(userId, userName, photoUrl, serverId, language, allianceId, allianceName, allianceRank, level, extra, property, flag);
    }
}
