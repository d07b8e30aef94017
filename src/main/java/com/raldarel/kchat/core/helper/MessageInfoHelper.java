/*
 * Equality checks for MessageInfo built on isSameMessage. isEqualMessage treats two nulls as equal
 * and one null as unequal, and it unwraps IMessage holders first. isEqualMessageContent is
 * stricter: it is false if either side is null, and it also requires equal status, server time,
 * error and translated content.
 */
package com.raldarel.kchat.core.helper;

import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;

/**
 * @see MessageInfo
 */


public class MessageInfoHelper {

    private static final String TAG = "MessageInfoHelper";


    /**
     * Returns true only when all five checks hold: the same message by isSameMessage, equal
     * status, equal server time, an equal error, and equal translated content.
     */
    public static boolean isEqualMessageContent(MessageInfo source, MessageInfo target) {

        if (isNull(source) || isNull(target)) {
            return false;
        }
        
        boolean error = false;
        if (source.getError() != null) {
            error = source.getError().equals(target.getError());
        }
        boolean translatedMessage = false;
        if (source.getTranslate().getTranslatedContent() != null) {
            translatedMessage = source.getTranslate().getTranslatedContent().equals(target.getTranslate().getTranslatedContent());
        }

        return isEqualMessage(source, target)
                && source.getStatus() == target.getStatus()
                && source.getServerTime() == target.getServerTime()
                && error
                && translatedMessage;
    }

    /**
     * Compares the two wrappers through getMessage. Null wrappers and null inner messages follow
     * the same rule: both null counts as equal, one null as unequal.
     */
    public static boolean isEqualMessage(IMessage source, IMessage target) {
        if (isNull(source) || isNull(target)) {
            return isNull(source) & isNull(target);
        }
        MessageInfo sourceInfo = source.getMessage();
        MessageInfo targetInfo = target.getMessage();
        if (isNull(sourceInfo) || isNull(targetInfo)) {
            return isNull(sourceInfo) & isNull(targetInfo);
        }
        return isEqualMessage(sourceInfo, targetInfo);
    }

    public static boolean isEqualMessage(MessageInfo source, MessageInfo target) {
        if (isNull(source) || isNull(target)) {
            return isNull(source) & isNull(target);
        }
        return source.isSameMessage(target);
    }
    

    private static boolean isNull(Object object) {
        return object == null;
    }
}
