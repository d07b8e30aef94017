package com.raldarel.kchat.core.model;

/**
 * What the user may do in a group.
 */
public interface IGroupCapability {

    boolean addMemberEnable();

    boolean deleteMemberEnable();

    boolean renameEnable();

    boolean quitEnable();
}
