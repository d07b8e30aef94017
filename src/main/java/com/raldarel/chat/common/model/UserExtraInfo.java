/*
 * Holds a user's display-related integer ids and flags plus two badge lists. Equality and hashing
 * use only the four integer fields, so two instances that differ only in their badges compare
 * equal. The static isCustomPhoto check works on a photo string and reads no instance state.
 */
package com.raldarel.chat.common.model;

import com.raldarel.kchat.core.model.UserBadge;
import com.raldarel.kchat.core.utils.UrlHelper;

import java.util.List;
import java.util.Objects;

public class UserExtraInfo {
    private int messageBubbleId;
    private int headBoxImageId;
    private int isCustomHeadPic;
    private int modGMFlag;
    private List<UserBadge> photoBadges;
    private List<UserBadge> nameBadges;

    public UserExtraInfo() {
    }

    /**
     * Leaves photoBadges and nameBadges null, so callers of their getters must handle null.
     */
    public UserExtraInfo(int messageBubbleId, int headBoxImageId, int isCustomHeadPic, int modGMFlag) {
        this.messageBubbleId = messageBubbleId;
        this.headBoxImageId = headBoxImageId;
        this.isCustomHeadPic = isCustomHeadPic;
        this.modGMFlag = modGMFlag;
    }

    public UserExtraInfo(int messageBubbleId, int headBoxImageId, int isCustomHeadPic, int modGMFlag, List<UserBadge> photoBadges, List<UserBadge> nameBadges) {
        this.messageBubbleId = messageBubbleId;
        this.headBoxImageId = headBoxImageId;
        this.isCustomHeadPic = isCustomHeadPic;
        this.modGMFlag = modGMFlag;
        // The caller's list references are stored as given, so later changes to those lists are
        // visible through this object.
        this.photoBadges = photoBadges;
        this.nameBadges = nameBadges;
    }

    public List<UserBadge> getPhotoBadges() {
        return photoBadges;
    }

    public List<UserBadge> getNameBadges() {
        return nameBadges;
    }

    public int getMessageBubbleId() {
        return messageBubbleId;
    }

    public int getHeadBoxImageId() {
        return headBoxImageId;
    }

    public int getIsCustomHeadPic() {
        return isCustomHeadPic;
    }

    public int getModGMFlag() {
        return modGMFlag;
    }

    /**
     * Any id of 0 or below counts as having no head box: 0 gives false, 12 gives true.
     */
    public boolean hasHeadBoxImage() {
        return getHeadBoxImageId() > 0;
    }

    /**
     * Static and independent of isCustomHeadPic; its result comes wholly from UrlHelper's
     * http/https check on the given string.
     */
    public static boolean isCustomPhoto(String photo) {
        return UrlHelper.INSTANCE.isHttpOrHttps(photo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal to a base instance, unlike
        // UserInfo.equals, which requires the exact same class.
        if (!(o instanceof UserExtraInfo)) return false;
        UserExtraInfo info = (UserExtraInfo) o;
        // photoBadges and nameBadges are left out, so a change limited to badges does not make two
        // instances unequal.
        return (messageBubbleId == info.messageBubbleId) &&
                (headBoxImageId == info.headBoxImageId) &&
                (isCustomHeadPic == info.isCustomHeadPic) &&
                (modGMFlag == info.modGMFlag);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields equals compares, keeping equal objects' hash codes equal.
        return Objects.hash(messageBubbleId, headBoxImageId, isCustomHeadPic, modGMFlag);
    }

    @Override
    public String toString() {
        // The badge lists are not printed.
        return "UserExtraInfo{" +
                "messageBubbleId=" + messageBubbleId +
                ", headBoxImageId=" + headBoxImageId +
                ", isCustomHeadPic=" + isCustomHeadPic +
                ", modGMFlag=" + modGMFlag +
                '}';
    }
}
