/*
 * Read-only accessors for an invite message with four nested fields, the title, click tip and
 * background image as TextWord and the content as ContentInfo, each paired with a presence check.
 */
package com.alritra.chat.protobuf.extra;

import com.google.protobuf.MessageOrBuilder;

public interface InviteMessageInfoOrBuilder extends MessageOrBuilder {
    TextWord getBackgroundImage();

    TextWordOrBuilder getBackgroundImageOrBuilder();

    TextWord getClickTip();

    TextWordOrBuilder getClickTipOrBuilder();

    ContentInfo getContent();

    ContentInfoOrBuilder getContentOrBuilder();

    TextWord getTitle();

    TextWordOrBuilder getTitleOrBuilder();

    boolean hasBackgroundImage();

    boolean hasClickTip();

    boolean hasContent();

    boolean hasTitle();
}
