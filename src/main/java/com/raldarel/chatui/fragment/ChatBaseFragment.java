package com.raldarel.chatui.fragment;

import com.raldarel.chatui.widget.InputView;
import com.raldarel.kchat.core.model.IMessage;

/**
 * Base of the pages that show one conversation's messages. The float menu and the message views
 * reach the page through ChatFragmentManager.getCurrentFragment(): they ask it for its channel
 * type, put a sender into its input as a mention, and start message selection for forwarding.
 * The sidebar and tab pages (ChatMainFragment) are chat pages too; the members below without a
 * body of their own do nothing on a page that has no @-chooser or input.
 */
public abstract class ChatBaseFragment extends BaseFragment {

    /**
     * @return the channel type of the conversation shown
     */
    public abstract int getChannelType();

    /**
     * @return the channel id of the conversation shown
     */
    public abstract String getChannelId();

    /**
     * Adds the sender of this message to the input as a mention.
     *
     * @return true when the mention was added
     */
    public abstract boolean addMentionUserToInput(IMessage message);

    /**
     * Enters selection mode with this message chosen.
     */
    public abstract void selectMessage(IMessage message);

    /**
     * Translates the messages on screen (the auto-translate switch was turned on).
     */
    public void autoMultiTranslate() {
    }

    /**
     * @return whether the @-friend chooser is open
     */
    public boolean isShowFriendAtChoice() {
        return false;
    }

    /**
     * Opens the @-friend chooser (an "@" was typed in the input).
     */
    public void showFriendAtChoice() {
    }

    /**
     * Closes the @-friend chooser.
     */
    public void hideFriendAtChoice() {
    }

    /**
     * @return the page's input
     */
    public InputView getInputView() {
        return null;
    }
}
