/*
 * Holds an IConversationList together with the channel that is currently open, and turns the
 * source into an ordered list of UIConversation rows. getConversions splits conversations into a
 * regular group and a divider group (channel types -1 and -2). It adds a conversation for the
 * current channel if the source lacks one, sorts each group with
 * ConversationComparator.COMPARATOR, and places the regular group first. setCurrent must be called
 * before getConversions for the open channel to be kept, and the row list is rebuilt on every
 * call.
 */
package com.raldarel.chatui.viewmodel;

import com.raldarel.kchat.core.helper.ConversationHelper;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.ConversationComparator;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IConversationList;

import java.util.ArrayList;
import java.util.List;

public class UIConversationList {

    private String currentChannelId;
    private int currentChannelType;
    private IConversationList conversationList;

    public UIConversationList() {}

    public UIConversationList(IConversationList conversationList) {
        this.conversationList = conversationList;
    }

    public int getCurrentChannelType() {
        return currentChannelType;
    }

    public String getCurrentChannelId() {
        return currentChannelId;
    }

    public void setConversationList(IConversationList conversationList) {
        this.conversationList = conversationList;
    }

    /**
     * Matches on channel id alone; channelType is accepted but not compared, and a null current id
     * never matches.
     */
    public boolean isSameConversation(String channelId, int channelType) {
        if(currentChannelId!= null && currentChannelId.equals(channelId)) {
            return true;
        }
        return false;
    }

    public void setCurrent(String channelId, int channelType) {
        this.currentChannelId = channelId;
        this.currentChannelType = channelType;
    }

    public List<UIConversation> getConversions() {
        if (conversationList != null && conversationList.getConversions() != null) {

            int size = conversationList.getConversions().size();
            List<IConversation> conversations = new ArrayList<>(size);
            List<IConversation> dividerConversations = new ArrayList<>(size);
            boolean hasCurrent = false;
            for (IConversation conversation : conversationList.getConversions()) {
                if (conversation == null) {
                    continue;
                }

                if(isSameConversation(conversation.getChannelId(), conversation.getChannelType())) {
                    hasCurrent = true;
                }

                if (isDividerType(conversation.getChannelType())) {
                    dividerConversations.add(conversation);
                } else {
                    conversations.add(conversation);
                }
            }

            // Keeps the open channel in the list even when the source has no entry for it, by
            // building a conversation from ChannelInfo and placing it in the group for its type
            // before sorting.
            if(!hasCurrent && currentChannelId != null) {
                ChannelInfo channelInfo = new ChannelInfo(currentChannelId, currentChannelType);
                if(isDividerType(currentChannelType)) {
                    dividerConversations.add(channelInfo.getConversation());
                }else {
                    conversations.add(channelInfo.getConversation());
                }

            }

            ConversationHelper.sort(conversations, ConversationComparator.COMPARATOR);
            ConversationHelper.sort(dividerConversations, ConversationComparator.COMPARATOR);
            List<UIConversation> data = new ArrayList<>(size);
            for (int i = 0; i < conversations.size(); i++) {
                // Only the last regular row gets isShowDivider true. For example, with three
                // regular rows only index 2 does, marking the boundary before the divider-type
                // rows, whose one-argument constructor passes false.
                UIConversation uiConversation = new UIConversation(conversations.get(i), i == conversations.size() - 1);
                data.add(uiConversation);
            }
            for (int i = 0; i < dividerConversations.size(); i++) {
                UIConversation uiConversation = new UIConversation(dividerConversations.get(i));
                data.add(uiConversation);
            }
            return data;
        } else {
            // A missing source or a null source list yields a fresh empty list.
            return new ArrayList<>();
        }
    }

    /**
     * Types -1 and -2 are the ones placed after the regular conversations.
     */
    private boolean isDividerType(int channelType) {
        return -1 == channelType || -2 == channelType;
    }
}
