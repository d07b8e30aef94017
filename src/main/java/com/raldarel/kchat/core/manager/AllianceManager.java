/*
 * Holds the current alliance id, short name and member list, refreshed either by parsing a JSON
 * payload or by replacing the member list directly. The fields are volatile, and each update swaps
 * in a new list reference instead of editing the old one, so a reader that took the list from
 * getAllianceMembers keeps a stable snapshot. getAllianceMember searches whichever list is current
 * when it is called. UserInfoComparator orders members by alliance rank, highest first, and is
 * applied when a list is set directly.
 */
package com.raldarel.kchat.core.manager;

import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.internal.api.model.AllianceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AllianceManager {

    public static final int R1 = 1;
    public static final int R2 = 2;
    public static final int R3 = 3;
    public static final int R4 = 4;
    public static final int R5 = 5;

    private static final String TAG = "AllianceManager";

    private volatile String mAllianceId;
    private volatile String mAllianceShortName;

    private volatile List<UserInfo> mAllianceMembers = new CopyOnWriteArrayList<>();

    public AllianceManager(){}

    /**
     * Parse errors and any other exception are logged and swallowed, so callers get no failure
     * signal; fields assigned before the failure keep their new values and the rest keep their old
     * ones.
     */
    public void updateAllianceInfo(String allianceInfo) {
        try {
            AllianceInfo info = JSONHelper.fromJson(allianceInfo, AllianceInfo.class);
            mAllianceId = info.getAllianceId();
            mAllianceShortName = info.getAllianceShortName();
            // The parsed list is wrapped read-only, unlike the list stored by setAllianceMembers,
            // which stays mutable.
            mAllianceMembers = Collections.unmodifiableList(info.getAllianceMembers());
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "allianceMembers.size: " + mAllianceMembers.size());
            }
        } catch (Exception e){
            SDKLog.e(TAG, "updateAllianceInfo err: ", e);
        }
    }


    /**
     * Linear scan returning the first member whose user id equals uid, skipping null entries; null
     * when none match.
     */
    public UserInfo getAllianceMember(long uid) {
        List<UserInfo> allianceMembers = getAllianceMembers();
        if (allianceMembers != null) {
            for(UserInfo user : allianceMembers) {
                if (user != null && user.getUserId() == uid) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     *
     * @return 盟友列表
     */
    public List<UserInfo> getAllianceMembers(){
        return mAllianceMembers;
    }

    /**
     * Sorts the caller's list in place and keeps that same instance, so later changes by the
     * caller show through; null or empty input becomes a fresh empty list.
     */
    public void setAllianceMembers(List<UserInfo> newMembers) {
        if (newMembers != null && newMembers.size() > 0) {
            Collections.sort(newMembers, new UserInfoComparator());
            mAllianceMembers = newMembers;
        } else {
            mAllianceMembers = new ArrayList<>();
        }
    }

    public static class UserInfoComparator implements Comparator<UserInfo> {

        @Override
        public int compare(UserInfo user1, UserInfo user2) {
            Integer rank1 = user1.getAllianceRank();
            int rank2 = user2.getAllianceRank();
            // The reversed comparison gives descending rank: members with ranks 1, 5, 3 sort to 5,
            // 3, 1.
            return Integer.valueOf(rank2).compareTo(rank1);
        }
    }
}
