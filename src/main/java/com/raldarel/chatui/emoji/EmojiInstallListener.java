/*
 * Callback run after the emoji set has been reinstalled.
 */
package com.raldarel.chatui.emoji;

/**
 * emoji安装监听
 */
public interface EmojiInstallListener {
    void onInstallComplete();
}
