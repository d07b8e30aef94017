/*
 * Wraps an IConversation for the conversation list and builds its display text. The row time is
 * formatted once in the constructor and cached, while getName and getContent rebuild spans on
 * every call from user, channel and last-message data. For channel type -1 the name comes from the
 * user's profile, with badge images attached as ImageSpans; for -2 it comes from the room name or
 * from a name generated from the members; otherwise it comes from the channel config. getContent
 * prefers a draft, and otherwise joins an optional coloured mention marker, an optional sender
 * prefix and the last message's conversation text.
 */
package com.raldarel.chatui.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.helper.DateHelper;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.helper.GroupHelper;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.UserBadge;
import com.raldarel.kchat.core.model.impl.conversation.ConversationWrapper;

public class UIConversation extends ConversationWrapper {

    private static final String TAG = "UIConversation";

    /**
     * Set by the constructor; UIConversationList passes true only for the last conversation of its
     * non-divider group.
     */
    public boolean isShowDivider;
    /**
     * Formatted once at construction, so it does not track later changes to the wrapped
     * conversation's last-message time.
     */
    private CharSequence time;


    public UIConversation(IConversation conversation) {
        this(conversation, false);
    }

    public UIConversation(IConversation conversation, boolean isShowDivider) {
        super(conversation);
        this.isShowDivider = isShowDivider;
        time = getTimeInternal();
    }

    /**
     * Static so a name can be built without wrapping the conversation; returns "" for a null
     * conversation and an empty span when the user lookup fails.
     */
    public static CharSequence getNameInternal(IConversation conversation) {
        if (conversation == null) {
            return "";
        }
        if (-1 == conversation.getChannelType()) {
            UserInfo userInfo = UserManager.getInstance().getUserByChannelId(conversation.getChannelId());
            SpannableStringBuilder nameSpan = new SpannableStringBuilder();
            if (userInfo == null) {
                nameSpan.append("");
            } else {
                if (SwitchManager.get().isSupportAllianceNameEnable() && 2 != conversation.getChannelType()) {
                    nameSpan.append(userInfo.getNameWithAllianceName());
                } else {
                    nameSpan.append(userInfo.getName());
                }
                if (userInfo.getExtra() != null && userInfo.getExtra().getNameBadges() != null) {
                    for (UserBadge badge : userInfo.getExtra().getNameBadges()) {
                        // Gravity is a "|"-separated pair with the horizontal part first:
                        // "end|center" gives horizontal "end" and vertical "center". A badge whose
                        // horizontal part is neither start nor end gets no image.
                        String[] gravity = badge.getGravity().split("\\|");
                        String horizontal = null;
                        String vertical = null;
                        if (gravity != null && gravity.length >= 1) {
                            horizontal = gravity[0];
                        }
                        if (gravity != null && gravity.length >= 2) {
                            vertical = gravity[1];
                        }
                        if (horizontal == null || horizontal.equalsIgnoreCase("start")) {
                            Drawable drawable = ChatResources.INSTANCE.getResources().getDrawable(ContextHelper.INSTANCE.getAppContext(), badge.getBackground());
                            if (drawable != null) {
                                // ImageSpan draws with the drawable's bounds, so these are set to
                                // its intrinsic size first.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                // Each start badge inserts a space at index 0 and places the image
                                // over it, so earlier start badges shift right and the last start
                                // badge in the list ends up leftmost.
                                nameSpan.insert(0, " ");
                                nameSpan.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                        } else if (horizontal.equalsIgnoreCase("end")) {
                            Drawable drawable = ChatResources.INSTANCE.getResources().getDrawable(ContextHelper.INSTANCE.getAppContext(), badge.getBackground());
                            if (drawable != null) {
                                // position is taken before the space is appended, so the span
                                // covers exactly the new character.
                                int position = nameSpan.length();
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                nameSpan.append(" ");
                                nameSpan.setSpan(new ImageSpan(drawable), position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                    }
                }
            }
            return nameSpan;
        } else if (-2 == conversation.getChannelType()) {
            ChannelInfo channelInfo = conversation.getChannel();
            // An unnamed group falls back to a name generated from its member list.
            if (TextUtils.isEmpty(channelInfo.getRoomName())) {
                return GroupHelper.generateGroupName(channelInfo.getMembers());
            }
            return channelInfo.getRoomName();
        } else {
            return conversation.getChannelConfig().getName();
        }
    }

    /**
     * When this returns true, getContent omits the sender prefix: for recalled messages, for every
     * channel of type -1, and for the listed message type codes.
     */
    private boolean isIgnoreName(IMessage message) {
        if (message.isRecall()) {
            return true;
        }
        if (-1 == conversation.getChannelType()) {
            return true;
        }
        return message.getType() == 1001
            || message.getType() == 1003
            || message.getType() == 1002
            || message.getType() == 1004
            || message.getType() == 1005
            || message.getType() == 1006
            || message.getType() == 1000
            || message.getType() == 7
            || message.getType() == 8;
    }


    private String getTimeInternal() {
        // A conversation with no message yet has no time to show (not 1970).
        return conversation != null && conversation.getLastMessageTime() > 0 ? DateHelper.getTimeToShow(conversation.getLastMessageTime()) : "";
    }

    public CharSequence getName() {
        return getNameInternal(conversation);
    }

    public boolean isShowDivider() {
        return false;
    }

    /**
     * Returns null for a null conversation or when there is no last message, and returns a draft
     * as it is, with no prefixes. needName only controls the mention marker; whether a sender
     * prefix appears depends on isIgnoreName alone.
     */
    public CharSequence getContent(boolean needName) {
        if (conversation == null) {
            return null;
        }
        if (conversation.hasDraft()) {
            return conversation.getDraft();
        }
        IMessage message = conversation.getLastMessage();
        if (message == null) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!needName) {

            IMessage firstMentionMessage = conversation.getFirstMentionMessage();
            // A missing first-mention message counts as type 0, which adds no marker; type 1 wraps
            // its language string in brackets and type 2 adds its string alone.
            final int mentionType = firstMentionMessage == null ? 0 : firstMentionMessage.getMentionType();
            if (mentionType == 1) {
                spannableStringBuilder.append("[").append(LanguageManager.getLangKey("AlriTraChat00064")).append("]");
            } else if(mentionType == 2) {
                spannableStringBuilder.append(LanguageManager.getLangKey("AlriTraChat00073"));
            }
            int length = spannableStringBuilder.length();
            if (length > 0) {
                int color = ChatResources.INSTANCE.getResources().getColor(R.color.alritra_chat_ui_conversation_at_friend_color);
               // The span is inclusive at the start and exclusive at the end, so the sender prefix
               // and content appended later are not coloured.
               spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (!isIgnoreName(message)) {
            // A received message is prefixed with the sender's name only if that name is
            // non-empty; a sent message always gets the localized key followed by " : ".
            if (message.isReceive()) {
                UserInfo sender = message.getSender();
                if (sender != null && !TextUtils.isEmpty(sender.getName())) {
                    spannableStringBuilder.append(sender.getName()).append(" : ");
                }
            } else {
                spannableStringBuilder.append(LanguageManager.getLangKey("AlriTraChat00150")).append(" : ");
            }
        }

        spannableStringBuilder.append(message.getContent().getConversationContent(true));
        return spannableStringBuilder;
    }

    public CharSequence getTime() {
        return time;
    }
}
