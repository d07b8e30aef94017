/*
 * Static feature switches for the chat UI, read by callers wherever a feature is optional. Some
 * answers are fixed in code, while others are forwarded to the shared SwitchManager instance on
 * each call, so they can change while the app runs.
 */
package com.raldarel.chatui;

import com.raldarel.kchat.core.config.SwitchManager;

public class UIConfig {

    public static final int PAGE_COUNT = 20;
    public static final int MIN_COUNT = 20;

    
    public static boolean isSupportTop() {
        return false;
    }

    public static boolean isSupportChatShowTopTime() {
        return false;
    }

    public static boolean isSupportOfficial() {
        return false;
    }

    public static boolean isSupportInputLike() {
        return true;
    }

    public static boolean isSupportShowPlayer() {
        return SwitchManager.get().isSupportShowPlayer();
    }

    public static boolean isSupportSelfShowPlayer() {
        return SwitchManager.get().isSupportSelfShowPlayer();
    }

    public static boolean isSupportShowPlayerCloseChat() {
        return SwitchManager.get().isSupportShowPlayerCloseChat();
    }

    /**
     * Dynamic avatar boxes need both switches on: the combined head-box-and-bubble switch and the
     * head-box switch. If either is false, the result is false.
     */
    public static boolean isSupportDynamicAvatarBox() {
        return SwitchManager.get().isGetHeadBoxAndMessageBubbleDynamic()
                && SwitchManager.get().isGetHeadBoxDynamic();
    }

    public static boolean isSupportCircleAvatar() {
        return SwitchManager.get().isSupportCircleAvatar();
    }

    public static boolean isSupportCustomAvatar() {
        return SwitchManager.get().isSupportCustomAvatar();
    }

    public static boolean isSupportChatShowAvatar() {
        return SwitchManager.get().isSupportAvatar();
    }

    public static boolean isSupportChatTabView() {
        return SwitchManager.get().isSupportChatTab();
    }

    public static boolean isSupportNotifyGameEmojiReplace() {
        return SwitchManager.get().isSupportNotifyGameEmojiReplace();
    }

    public static boolean isSupportOnlyFriend() {
        return SwitchManager.get().isSupportOnlyFriend();
    }

    public static boolean isSupportTimeOp() {
        return SwitchManager.get().isSupportTimeOp();
    }

    
    public static boolean isSupportAutoTranslate() {
        return false;
    }

    
    public static boolean isSupportModAvatarBox() {
        return false;
    }

    
    public static boolean isSupportAllianceName() {
        return false;
    }

    
    public static boolean isSupportConversationCustomAvatar() {
        return true;
    }

    
    public static boolean isSupportConversationItemMarkAsRead() {
        return false;
    }

    
    public static boolean isSidebarUI() {
        return true;
    }

    
    public static boolean isSwitchScreenEnable() {
        return false;
    }

    
    public static boolean isTabUI() {
        return false;
    }

    
    // In tab UI the action bar is hidden for session tabs 1 and 2
    public static boolean isActionbarEnable(int tab) {
        // isTabUI currently returns false, so this branch never runs and every tab gets true.
        // Making isTabUI return true hides the action bar for tabs 1 and 2 only.
        if (isTabUI() &&
                (1 == tab || 2 == tab)) {
            return false;
        }
        return true;
    }

    
    public static boolean isSupportCloseFromChat() {
        return false;
    }

    
    public static boolean isSupportChatBack() {
        return false;
    }

    
    public static boolean isSupportChatClose() {
        return true;
    }

    /**
     * Like the other forwarded switches, this is read from SwitchManager on every call and is not
     * cached here.
     */
    public static boolean isSupportShowTabOnlyOne() {
        return SwitchManager.get().isSupportShowTabOnlyOne();
    }

    
    public static boolean isSupportChatInputSendButtonHide() {
        return false;
    }
}
