package com.raldarel.kchat.core.model;

import android.net.Uri;

import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import java.util.List;

/**
 * Actions on a conversation.
 */
public interface IConversationOperation {

    /**
     * Null clears the draft.
     */
    void saveDraft(String draft);

    boolean markAsRead();

    boolean delete();

    void sendMessage(String content, MessageInfoExtra extra, List<String> mentioned, MessageInfo replyMessage);

    void sendEmoji(Emoji emoji);

    void sendVoice(String path, int duration);

    void sendPicture(Uri uri, int width, int height);
}
