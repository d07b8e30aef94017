/*
 * Concrete IMessage that adds nothing to BaseMessage.
 */
package com.raldarel.kchat.core.model.impl.message;

import com.raldarel.kchat.core.model.MessageInfo;

public class Message extends BaseMessage {

    public Message(MessageInfo message) {
        super(message);
    }

}
