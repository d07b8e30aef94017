/*
 * Picks the action button's text, background and visibility for a friend row from the interface
 * its view implements: new-friend entries and shield entries each go to their own nested helper.
 * Views of any other kind get no button (false, 0 or null). The static methods classify a view by
 * its declared type instead, and return false for null.
 */
package com.raldarel.chatui.view.helper;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.kchat.core.model.INewFriend;
import com.raldarel.kchat.core.model.IShieldFriend;

public class FriendViewHelper {

    /**
     * The nested helpers keep no state, so one instance of each serves every call.
     */
    private final NewFriendViewHelper newFriendHelper = new NewFriendViewHelper();
    private final ShieldFriendViewHelper shieldHelper = new ShieldFriendViewHelper();

    static class NewFriendViewHelper {
        /**
         * Uses one language key once the request is accepted and another before that.
         */
        public String getButtonName(INewFriend newFriend) {
            if (newFriend.isAccept()) {
                return LanguageManager.getLangKey("139501");
            } else {
                return LanguageManager.getLangKey("132112");
            }
        }

        public int getButtonBackground(INewFriend newFriend) {
            if (newFriend.isAccept()) {
                return R.drawable.alritra_chat_ui_button_bg_green;
            } else {
                return R.drawable.alritra_chat_ui_button_bg_green;
            }
        }

        public boolean hasButton(INewFriend newFriend) {
            return true;
        }
    }

    static class ShieldFriendViewHelper {
        public String getButtonName(IShieldFriend shieldFriend) {
            // Uses one label for a friend who is currently shielded and another for one who is
            // not.
            if (shieldFriend.isShield()) {
                return LanguageManager.getLangKey("AlriTraChat00075");
            } else {
                return LanguageManager.getLangKey("AlriTraChat00060");
            }
        }

        public int getButtonBackground(IShieldFriend shieldFriend) {
            if (shieldFriend.isShield()) {
                return R.drawable.alritra_chat_ui_button_bg_red;
            } else {
                return R.drawable.alritra_chat_ui_button_bg_red;
            }
        }

        public boolean hasButton(IShieldFriend shieldFriend) {
            return true;
        }
    }

    /**
     * INewFriend is checked first, so a view implementing both interfaces is handled as a
     * new-friend entry in all three methods.
     */
    public boolean hasButton(IFriendView friendView) {
        if (friendView instanceof INewFriend) {
            return newFriendHelper.hasButton(((INewFriend) friendView));
        } else if (friendView instanceof IShieldFriend) {
            return shieldHelper.hasButton(((IShieldFriend) friendView));
        }
        return false;
    }

    public int getButtonBackground(IFriendView friendView) {
        if (friendView instanceof INewFriend) {
            return newFriendHelper.getButtonBackground(((INewFriend) friendView));
        } else if (friendView instanceof IShieldFriend) {
            return shieldHelper.getButtonBackground(((IShieldFriend) friendView));
        }
        // Returns 0, which is not a valid drawable resource id, for views of neither kind.
        return 0;
    }


    public String getButtonName(IFriendView friendView) {
        if (friendView instanceof INewFriend) {
            return newFriendHelper.getButtonName(((INewFriend) friendView));
        } else if (friendView instanceof IShieldFriend) {
            return shieldHelper.getButtonName(((IShieldFriend) friendView));
        }
        return null;
    }


    /**
     * These checks use the view's type enum rather than its interfaces, so they can classify items
     * such as the synthetic group row, which has no friend.
     */
    public static boolean isGroupChat(IFriendView friendView) {
        return friendView != null && IFriendView.Type.GROUP == friendView.getType();
    }

    public static boolean isShieldFriend(IFriendView friendView) {
        return friendView != null && IFriendView.Type.SHIELD == friendView.getType();
    }

    public static boolean isClanFriend(IFriendView friendView) {
        return friendView != null && IFriendView.Type.CLAN == friendView.getType();
    }

    public static boolean isStateFriend(IFriendView friendView) {
        return friendView != null && IFriendView.Type.STATE == friendView.getType();
    }

}
