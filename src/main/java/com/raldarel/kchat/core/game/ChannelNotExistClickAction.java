package com.raldarel.kchat.core.game;

/**
 * The user clicked the empty view of a channel type that the user has not joined: the game is
 * asked to act (e.g. open its join UI). Sent as GameApi.clickAction(ACTION, channelType).
 */
public class ChannelNotExistClickAction {
    /**
     * Action code for "the channel does not exist".
     */
    public static final int ACTION = 1;

    private final int channelType;

    public ChannelNotExistClickAction(int channelType) {
        this.channelType = channelType;
    }

    public int getAction() {
        return ACTION;
    }

    /**
     * The channel type as a string, the param of the game call.
     */
    public String getParam() {
        return String.valueOf(channelType);
    }

    public int getChannelType() {
        return channelType;
    }

    @Override
    public String toString() {
        return "ChannelNotExistClickAction{action=" + ACTION + ", channelType=" + channelType + '}';
    }
}
