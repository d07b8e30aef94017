/*
 * Finds and opens the message that a chat message replies to. getReplayMessageInfo resolves the
 * replied-to message from the current chat page's channel. onReplayMessageClick then acts on it by
 * show type: it previews an image, forwards a still-valid time-limited click to the game, or
 * switches to a page showing the replied message. Both methods depend on ChatFragmentManager's
 * current fragment being a ChatBaseFragment, and do nothing useful otherwise.
 */
package com.raldarel.chatui.view.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.chat.common.model.GameClickExtraInfo;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.fragment.ChatBaseFragment;
import com.raldarel.chatui.fragment.ReplayMessageInfoFragment;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.chatui.view.PhotoPreviewView;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.extra.ContentInfo;
import com.raldarel.kchat.core.model.message.extra.EndTimeInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;
import com.raldarel.kchat.core.model.message.extra.PhotoInfo;

import java.util.List;

public class MessageItemViewHelper {

    /**
     * Finds the message this one replies to, using only the first theme id, in the channel of the
     * open chat page. Returns null when there are no theme ids, no current fragment, the
     * fragment is not a chat page (ChatBaseFragment), or the channel is unknown.
     */
    public static MessageInfo getReplayMessageInfo(MessageInfo messageInfo) {
        List<String> themeList = messageInfo != null ? messageInfo.getThemeList() : null;
        if (themeList == null || themeList.isEmpty()) {
            return null;
        }

        BaseFragment currentFragment = ChatFragmentManager.getInstance().getCurrentFragment();
        if (currentFragment == null) {
            return null;
        }

        if (currentFragment instanceof ChatBaseFragment) {
            ChatBaseFragment chatFragment = (ChatBaseFragment) currentFragment;
            ChannelInfo channelInfo = ChannelManager.getInstance().getChannel(chatFragment.getChannelId());
            if (channelInfo == null) {
                return null;
            }

            String replayMsgId = themeList.get(0);
            // Theme ids are stored as strings, but the channel's message lookup takes a long id,
            // so the first one is converted.
            return channelInfo.getMessage().getMessageById(ObjectHelper.longValueOf(replayMsgId));
        }

        return null;
    }

    /**
     * Does nothing for a null message, a reply that cannot be resolved, or a recalled reply.
     * context and anchor are used only by the image preview.
     */
    public static void onReplayMessageClick(Context context, IMessage messageInfo, View anchor) {
        if (messageInfo == null || messageInfo.getMessage() == null) {
            return;
        }

        MessageInfo replayMessageInfo = getReplayMessageInfo(messageInfo.getMessage());
        if (replayMessageInfo == null || replayMessageInfo.isRecall()) {
            return;
        }

        MessageInfoExtra messageExtra = replayMessageInfo.getAppExtra();
        int showType = replayMessageInfo.getShowType();
        // Show types other than the two handled below fall to the default branch.
        switch (showType) {
            // image message: open the photo preview
            case 2:
                if (messageExtra != null && messageExtra.getPhotoInfo() != null) {
                    PhotoInfo photoInfo = messageExtra.getPhotoInfo();
                    if (photoInfo != null) {
                        new PhotoPreviewView(context, photoInfo, replayMessageInfo.getLocalFilePath()).show(anchor);
                    }
                }
                break;

            // time-limited message: forward the click to the game while still valid
            case 6:
                if (messageExtra != null && messageExtra.getEndTimeInfo() != null) {
                    EndTimeInfo endTimeInfo = messageExtra.getEndTimeInfo();
                    // The server time is read once, before the check. With an end time of 10000
                    // and a current time of 9000 the click goes through. At exactly 10000 the
                    // message counts as expired and only the toast is shown.
                    long currentGameServerTimeMS = TimeManager.Companion.getInstance().getCurrentGameServerTimeMS();
                    if (endTimeInfo != null) {
                        if (endTimeInfo.getEndTime() > currentGameServerTimeMS) {
                            ContentInfo contentInfo = messageExtra.getContentInfo();
                            if (contentInfo == null) {
                                return;
                            }
                            // The sender's server id goes to the game together with the click
                            // parameter, wrapped in GameClickExtraInfo.
                            long fromServerId = messageExtra.getFromServerId();
                            String clickParam = contentInfo.getClickParam();
                            // The click is dropped unless the content allows clicking and supplies
                            // a non-empty parameter.
                            if (!contentInfo.isCanClick() || TextUtils.isEmpty(clickParam)) {
                                return;
                            }

                            if(TextUtils.isEmpty(clickParam)) {
                                return;
                            }

                            // When the UI config allows it, the chat is hidden before the click is
                            // handed to the game.
                            if (UIConfig.isSupportCloseFromChat()) {
                                ChatFragmentManager.getInstance().hideChat();
                            }
                            ChatEventManager.Companion.getInstance().getGame().messageClick(clickParam, new GameClickExtraInfo(fromServerId));
                        } else {
                            CustomToast.showShort(LanguageManager.getLangKey("105456"));
                        }
                    }
                }

                break;

            default:
                // The reply page is created first, but it is switched to only when the current
                // fragment is a chat page. Its channel type is passed through to the switch.
                ReplayMessageInfoFragment fragment = ReplayMessageInfoFragment.newInstance(replayMessageInfo);
                BaseFragment currentFragment = ChatFragmentManager.getInstance().getCurrentFragment();
                ChatBaseFragment chatBaseFragment = (currentFragment instanceof ChatBaseFragment) ? (ChatBaseFragment) currentFragment : null;
                if (chatBaseFragment != null) {
                    ChatFragmentManager.getInstance().switchFragmentFromBaseChat(chatBaseFragment, fragment, chatBaseFragment.getChannelType());
                }
                break;
        }

    }
}
