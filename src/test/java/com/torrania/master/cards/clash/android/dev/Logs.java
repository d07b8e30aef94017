package com.torrania.master.cards.clash.android.dev;

import org.robolectric.shadows.ShadowLog;

/** For the tests: what the app wrote to the log. */
public final class Logs {
    private Logs() {
    }

    /** Whether a line under this tag contains the text. */
    public static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
