/*
 * Turns taps and long presses on a chat message row into actions. These are showing the sender's
 * player, resending a failed message, passing a shared item's click parameter to the game,
 * toggling which message shows its time, adding a mention to the input and opening the quick
 * action menu. It holds the owning chat fragment, given at construction, and the adapter, set
 * later through setChatAdapter. Game-side effects go through ChatEventManager, and hiding the chat
 * panel goes through ChatFragmentManager.
 */
package com.raldarel.chatui.view.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.NetHelper;
import com.raldarel.chat.common.model.GameClickExtraInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.adapter.ChatAdapter;
import com.raldarel.chatui.floatmenu.QuickActionFactory;
import com.raldarel.chatui.fragment.ChatBaseFragment;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.MessageErrorTip;
import com.raldarel.kchat.core.model.message.extra.ContentInfo;

/**
 * @Description: 消息按钮监听Impl
 */

public class ChatOnMessageListenerImpl implements OnMessageListener {
    private static final String TAG = "ChatOnMessageListenerImpl";
    private ChatBaseFragment chatFragment;
    private ChatAdapter adapter;

    public ChatOnMessageListenerImpl(ChatBaseFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    /**
     * Must be called before content clicks do anything; until the adapter is set, onContentClick
     * returns early.
     */
    public void setChatAdapter(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAvatarClick(UIMessage uiMessage) {
        // Avatar taps are ignored when there is no message or when the UI configuration disables
        // showing players.
        if (uiMessage == null || !UIConfig.isSupportShowPlayer()) {
            return;
        }

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "showPlayer:" + uiMessage.getSenderId());
        }
        ChatEventManager.Companion.getInstance().getGame().showPlayer(uiMessage.getSenderId());

        // 显示玩家后直接关闭聊天面板
        if (UIConfig.isSupportShowPlayerCloseChat()) {
            // Hiding the panel is paired with notifyChatUIStatus(false), so the game is told the
            // chat UI is no longer shown.
            ChatFragmentManager.getInstance().hideChat();
            ChatEventManager.Companion.getInstance().getGame().notifyChatUIStatus(false);
        } else {
            // Without the close option the chat stays open and only the soft keyboard is
            // dismissed.
            ChatFragmentManager.getInstance().hiderKeyboard();
        }

    }

    @Override
    public void onSendFailedClick(UIMessage uiMessage) {
        if (uiMessage == null) {
            return;
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "resend message localUuid: " + uiMessage.getMessage().getLocalId());
        }
        // The transport is asked to check its connection before the local network check. An
        // offline device gets a localized toast instead of a resend.
        ChatCoreManager.getInstance().getTransport().checkConnectStatus();
        if (!NetHelper.isNetworkConnected()) {
            CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00002"));
            return;
        }

        MessageErrorTip error = uiMessage.getError();
        // Messages rejected with the prohibited-message code are never resent; tapping the failure
        // marker only repeats the error message carried on the message.
        if (error != null && error.getErrorCode() == MessageErrorTip.CODE_PROHIBITED_MESSAGE) {
            // 点击重发直接弹tips，不允许重发
            CustomToast.showShort(error.getErrorMessage());
            return;
        }
        // Any other case, including a null error, resends the same underlying message object.
        ChatManager.getInstance().getMessageSender().resendMessage(uiMessage.getMessage());
    }

    @Override
    public void onShareClick(UIMessage uiMessage) {
        // Share taps need the app extra, its content info and a non-empty click parameter; if any
        // is missing the tap does nothing.
        if (uiMessage == null || uiMessage.getAppExtra() == null || uiMessage.getAppExtra().getContentInfo() == null) {
            return;
        }
        ContentInfo contentInfo = uiMessage.getAppExtra().getContentInfo();
        long fromServerId = uiMessage.getAppExtra().getFromServerId();
        String clickParam = contentInfo.getClickParam();
        if (TextUtils.isEmpty(clickParam)) {
            return;
        }
        if (UIConfig.isSupportCloseFromChat()) {
            ChatFragmentManager.getInstance().hideChat();
        }
        // The id of the server the shared item came from is passed to the game together with the
        // click parameter.
        GameClickExtraInfo extraInfo = new GameClickExtraInfo(fromServerId);
        ChatEventManager.Companion.getInstance().getGame().messageClick(clickParam, extraInfo);
    }

    @Override
    public void onTranslateClick(UIMessage uiMessage) {

    }

    @Override
    public boolean onAvatarLongClick(UIMessage uiMessage) {
        // Whatever the fragment returns decides whether the long press is consumed; with no
        // fragment it stays unconsumed.
        if (chatFragment != null) {
            return chatFragment.addMentionUserToInput(uiMessage);
        }
        return false;
    }

    @Override
    public void onReplayClick(View view, UIMessage uiMessage) {
    }

    @Override
    public void onContentClick(UIMessage uiMessage) {
        if (adapter == null || uiMessage == null || uiMessage.getMessage() == null) {
            return;
        }

        // Toggles the time label. Tapping the message whose id is already shown clears it, and
        // tapping any other message moves it there. For example, with shown id "a", a tap on "a"
        // sets null and a tap on "b" sets "b".
        if (!TextUtils.isEmpty(adapter.getShowTimeMessageId()) && adapter.getShowTimeMessageId().equals(uiMessage.getMessageId())) {
            adapter.setShowTimeMessageId(null);
        } else {
            adapter.setShowTimeMessageId(uiMessage.getMessageId());
        }
    }

    @Override
    public boolean onContentLongClick(View view, UIMessage uiMessage) {

        if (uiMessage == null) {
            SDKLog.e(TAG, "onContentLongClick message is null!");
            return false;
        }

        // A missing or finishing activity gets no popup, and returning false leaves the long press
        // unconsumed.
        Activity activity = chatFragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            SDKLog.e(TAG, "onContentLongClick activity is finish!");
            return false;
        }

        // Returning true consumes the long press once the quick action menu has been asked to
        // show.
        QuickActionFactory.createAndShow(activity, view, uiMessage);
        return true;
    }

}
