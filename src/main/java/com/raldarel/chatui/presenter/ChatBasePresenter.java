/*
 * Abstract contract exposing a chat presenter's current channel id and type.
 */
package com.raldarel.chatui.presenter;

public abstract class ChatBasePresenter {
    public abstract String getChannelId();

    public abstract int getChannelType();

}
