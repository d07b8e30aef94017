package com.raldarel.chatui.model;

/**
 * Chat tab kinds, each with a fixed integer code of 0, 1 or 3.
 */
public enum ChatTab {
    COUNTRY(0),
    ALLIANCE(1),
    CUSTOM(3);

    private int value;

    ChatTab(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
