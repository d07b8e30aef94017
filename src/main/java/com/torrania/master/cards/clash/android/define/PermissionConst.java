/*
 * Holds one shared int constant, 100, so every caller compares against the same value.
 */
package com.torrania.master.cards.clash.android.define;

public class PermissionConst {

    public static final int AFSDKPERMISSIONCALLBACK = 100;
}
