/*
 * Default IMessageMedia that reads the path, URL, duration and MD5 straight from the message
 * record, giving null or 0 when there is no record. prepare does nothing, and isExpire and isValid
 * always return false. ImageMedia and VoiceMedia override isValid, and VoiceMedia also overrides
 * prepare.
 */
package com.raldarel.kchat.core.model.impl.message;

import com.raldarel.kchat.core.model.IMessageMedia;
import com.raldarel.kchat.core.model.MessageInfo;

public class MessageMedia implements IMessageMedia {

    /**
     * May be null; every getter here checks it, and subclasses read it directly.
     */
    protected final MessageInfo message;

    public MessageMedia(MessageInfo message) {
        this.message = message;
    }

    @Override
    public void prepare() {
    }

    @Override
    public String getLocalPath() {
        return message == null? null : message.getLocalFilePath();
    }

    @Override
    public String getUrl() {
        return message == null? null : message.getMediaUrl();
    }

    @Override
    public int getDuration() {
        return message == null? 0 : message.getDuration();
    }

    @Override
    public String getMd5() {
        return message == null? null : message.getFileMd5();
    }

    @Override
    public boolean isExpire() {
        return false;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
