/*
 * Declares an empty class with no fields or methods.
 */
package com.raldarel.chatui.viewmodel;

public class UIFriend {
}
