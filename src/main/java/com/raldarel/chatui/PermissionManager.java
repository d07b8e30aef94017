package com.raldarel.chatui;

import android.Manifest;

/**
 * Permissions and request codes of the chat UI. Voice recording needs the microphone and, to keep
 * the recorded file, storage. The request codes are the ones the chat fragments' permission
 * callbacks answer to.
 */
public class PermissionManager {

    public static final int VOICE_REQUEST_CODE = 10001;
    public static final int STORAGE_REQUEST_CODE = 10002;

    public static final String[] VOICE_PERMISSION = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] STORAGE_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
