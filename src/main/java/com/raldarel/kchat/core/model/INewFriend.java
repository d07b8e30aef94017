/*
 * Contract to accept or refuse a friend request and report acceptance.
 */
package com.raldarel.kchat.core.model;

public interface INewFriend {

    void acceptFriend();

    void refuseFriend();

    boolean isAccept();
}
