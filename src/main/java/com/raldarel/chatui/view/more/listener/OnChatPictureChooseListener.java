/*
 * Receives the Uri, width and height of a successfully chosen picture.
 */
package com.raldarel.chatui.view.more.listener;

import android.net.Uri;

public interface OnChatPictureChooseListener {
    void onChatPictureChoose(Uri filePath,int imageWidth, int imageHeight);
}
