/*
 * Decides which actions may be offered on one message: recall, edit, copy, manual translate and
 * auto translate. It holds the IMessage it was built for and reads that message's record afresh on
 * each query. The auto-translate type set and the recall window are copied from the chat config
 * once, at construction. Recall and manual translation are also gated by SwitchManager switches.
 * Both translate checks share one private rule chain that differs only in the set of allowed show
 * types.
 */
package com.raldarel.kchat.core.model.impl.message;

import android.text.TextUtils;

import com.raldarel.chatui.language.LanguageHelper;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.IMessageCapability;
import com.raldarel.kchat.core.model.MessageDirection;
import com.raldarel.kchat.core.model.MessageInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MessageCapability implements IMessageCapability {

    /**
     * Show types allowed for manual translation, shared by all instances; only type 1 is ever
     * added.
     */
    private static final Set<Integer> sCanTranslateMessageTypes = new HashSet<>();
    /**
     * Per-instance copy of the config's post array, so config changes after construction do not
     * affect this object.
     */
    private final Set<Integer> canAutoTranslateMessageTypes = new HashSet<>();
    private final IMessage message;
    /**
     * Compared against a millisecond difference of current time minus the message's local time.
     */
    private final long canRecallTimeout;

    static {
        sCanTranslateMessageTypes.add(1);
    }

    public MessageCapability(IMessage message) {
        this.message = message;
        List<Integer> postArray = ChatManager.getInstance().getConfigManager().getConfig().getPostArray();
        // A null post array leaves auto translation off for every show type.
        if (postArray != null) {
            Iterator<Integer> iterator = postArray.iterator();
            while (iterator.hasNext()) {
                canAutoTranslateMessageTypes.add(iterator.next());
            }
        }

        this.canRecallTimeout = ChatManager.getInstance().getConfigManager().getConfig().getCanWithdraw();
    }

    @Override
    public boolean isCanRecall() {
        if (!SwitchManager.get().isSupportRecall()) {
            return false;
        }
        if (message.getMessage() == null) {
            return false;
        }
        long currentTime = TimeManager.Companion.getInstance().getCurrentTimeMS();
        boolean isSend = message.getMessage().getStatus() == 3;
        // Both conditions must hold; with a window of 120000, a status-3 message whose local time
        // is 60000 ms old can be recalled, but one 130000 ms old cannot.
        return currentTime - message.getMessage().getLocalTime() < canRecallTimeout && isSend;
    }

    @Override
    public boolean isCanEdit() {
        MessageInfo messageInfo = message.getMessage();
        if(messageInfo == null) {
            return false;
        }

        long currentTime = TimeManager.Companion.getInstance().getCurrentTimeMS();
        // The edit limit is read from config on each call and measured from local time, like the
        // recall window.
        return currentTime - message.getMessage().getLocalTime() < ChatManager.getInstance().getConfigManager().getConfig().getCanEdit();
    }
    @Override
    public boolean isCanCopy() {
        if(message.getMessage() == null) {
            return false;
        }

        // Show types 3, 2 and 5 cannot be copied; every other type, including unlisted ones, can.
        if(3 == message.getMessage().getShowType()) {
            return false;
        }

        if(2 == message.getMessage().getShowType()) {
            return false;
        }

        if(5 == message.getMessage().getShowType()) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isCanTranslate() {
        if (!SwitchManager.get().isSupportTranslate()) {
            return false;
        }
        return isCanTranslate(sCanTranslateMessageTypes);
    }

    @Override
    public boolean isCanAutoTranslate() {
        return isCanTranslate(canAutoTranslateMessageTypes);
    }

    /**
     * Rules run in order and the first failure returns false: record present, not sent by this
     * side, show type in the given set, not custom, source language differs from the user's,
     * non-empty content, not emoji-only or a like, and not digits only.
     */
    private boolean isCanTranslate(Set<Integer> canTranslateMessageTypes) {
        if (message.getMessage() == null) {
            return false;
        }
        if (MessageDirection.SEND == message.getMessage().getDirection()) {
            return false;
        }
        if (!canTranslateMessageTypes.contains(message.getMessage().getShowType())) {
            return false;
        }
        if (message.getMessage().isCustomMessage()) {
            return false;
        }
        // Text already in the user's current language is not offered for translation.
        if (LanguageHelper.isSameLang(UserManager.getInstance().getCurrentLanguage(), message.getMessage().getTranslate().getSourceLang())) {
            return false;
        }
        String content = message.getMessage().getContent();
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (message.isOnlyEmojis() || message.isLike()) {
            return false;
        }
        // Trimming first means content such as " 123 " is still treated as digits only.
        if (TextUtils.isDigitsOnly(content.trim())) {
            return false;
        }
        return true;
    }
}
