/*
 * Contract to shield or unshield a friend and report shield state.
 */
package com.raldarel.kchat.core.model;

public interface IShieldFriend {

    void shieldFriend();

    void unShieldFriend();

    boolean isShield();
}
