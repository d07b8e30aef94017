/*
 * RecyclerView adapter that shows chat messages: each UIMessage view type is paired with its own
 * layout, and each row is bound to a matching message view class. The adapter also keeps
 * multi-select state, keyed by message id, and one message id whose time should be shown. Item
 * views receive this adapter in setMessage. Selection and time changes redraw only the visible
 * rows through notifyCurrentPage, while cancelSelect redraws everything. The choice map holds a
 * flag for each touched message, so a deselected entry stays in the map with false rather than
 * being removed.
 */
package com.raldarel.chatui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.adapter.internal.BaseMultiItemAdapter;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.view.listener.OnMessageListener;
import com.raldarel.chatui.view.message.MessageAnnounceItemView;
import com.raldarel.chatui.view.message.MessageEmojisItemView;
import com.raldarel.chatui.view.message.MessageGifItemView;
import com.raldarel.chatui.view.message.MessageImageItemView;
import com.raldarel.chatui.view.message.MessageInviteItemView;
import com.raldarel.chatui.view.message.MessageItemView;
import com.raldarel.chatui.view.message.MessageShareItemView;
import com.raldarel.chatui.view.message.MessageSystemTipItemView;
import com.raldarel.chatui.view.message.MessageTextItemView;
import com.raldarel.chatui.view.message.MessageTipItemView;
import com.raldarel.chatui.view.message.MessageVoiceItemView;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends BaseMultiItemAdapter<UIMessage, MessageViewHolder> {

    private static final String TAG = "ChatAdapter";

    /**
     * Message id mapped to (chosen flag, message). Toggling rewrites the pair, so a deselected
     * message keeps an entry whose flag is false.
     */
    private final Map<String, Pair<Boolean, MessageInfo>> mChoiceMap;
    /**
     * Only set by setSelectMode and cancelSelect. It is read through isSelectMode and does not on
     * its own decide which rows are chosen.
     */
    private boolean isSelectMode = false;
    /**
     * Passed to every message view that takes a listener; tip, system tip and announce rows never
     * receive it.
     */
    private final OnMessageListener mListener;
    /**
     * Null means no message has its time forced visible.
     */
    private String showTimeMessageId = null;

    /**
     * Each addItemType call pairs a UIMessage view type with the layout the base adapter inflates
     * for it. The root view of each layout must be the message view class that convert casts to
     * for that type.
     */
    public ChatAdapter(Context context, OnMessageListener listener) {
        super(new ArrayList<>());
        addItemType(UIMessage.TEXT_RECEIVE_TYPE, R.layout.alritra_chat_ui_chat_message_text_receive_item_layout);
        addItemType(UIMessage.TEXT_SEND_TYPE, R.layout.alritra_chat_ui_chat_message_text_send_item_layout);
        addItemType(UIMessage.IMAGE_RECEIVE_TYPE, R.layout.alritra_chat_ui_chat_message_image_receive_item_layout);
        addItemType(UIMessage.IMAGE_SEND_TYPE, R.layout.alritra_chat_ui_chat_message_image_send_item_layout);
        addItemType(UIMessage.TIP_TYPE, R.layout.alritra_chat_ui_chat_message_tip_item_layout);
        addItemType(UIMessage.SYSTEM_TIP_TYPE, R.layout.alritra_chat_ui_chat_message_system_tip_item_layout);
        addItemType(UIMessage.SHARE_RECEIVE_TYPE, R.layout.alritra_chat_ui_chat_message_share_receive_item_layout);
        addItemType(UIMessage.SHARE_SEND_TYPE, R.layout.alritra_chat_ui_chat_message_share_send_item_layout);
        addItemType(UIMessage.VOICE_RECEIVE_TYPE, R.layout.alritra_chat_ui_chat_message_voice_receive_item_layout);
        addItemType(UIMessage.VOICE_SEND_TYPE, R.layout.alritra_chat_ui_chat_message_voice_send_item_layout);
        addItemType(UIMessage.EMOJIES_RECEIVE_TYPE, R.layout.alritra_chat_ui_chat_message_emojis_receive_item_layout);
        addItemType(UIMessage.EMOJIES_SEND_TYPE, R.layout.alritra_chat_ui_chat_message_emojis_send_item_layout);
        addItemType(UIMessage.GIF_RECEIVE_TYPE, R.layout.alritra_chat_ui_chat_message_gif_receive_item_layout);
        addItemType(UIMessage.GIF_SEND_TYPE, R.layout.alritra_chat_ui_chat_message_gif_send_item_layout);
        addItemType(UIMessage.ANNOUNCE_TYPE, R.layout.alritra_chat_ui_chat_message_announce_item_layout);
        addItemType(UIMessage.INVITE_RECEIVE_TYPE, R.layout.alritra_chat_ui_chat_message_invite_receive_item_layout);
        addItemType(UIMessage.INVITE_SEND_TYPE, R.layout.alritra_chat_ui_chat_message_invite_send_item_layout);
        mContext = context;
        mChoiceMap = new HashMap<>();
        mListener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs before every inflation so that new rows are laid out with the adjusted global
        // density.
        ChatResources.INSTANCE.autoConvertDensityOfGlobal(mContext);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected MessageViewHolder createBaseViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    @Override
    protected void convert(MessageViewHolder baseViewHolder, UIMessage item) {
        if (item == null) {
            return;
        }
        // The layout chosen at creation decides the bind method. Send and receive variants share
        // one method because the view class works out the difference. Unmatched types fall to
        // default and keep their inflated, unbound view.
        int viewType = baseViewHolder.getItemViewType();
        switch (viewType) {
            case UIMessage.TEXT_RECEIVE_TYPE:
            case UIMessage.TEXT_SEND_TYPE:
                bindTextMessage(baseViewHolder, item);
                break;
            case UIMessage.IMAGE_RECEIVE_TYPE:
            case UIMessage.IMAGE_SEND_TYPE:
                bindImageMessage(baseViewHolder, item);
                break;
            case UIMessage.GIF_SEND_TYPE:
            case UIMessage.GIF_RECEIVE_TYPE:
                bindGifMessage(baseViewHolder, item);
                break;
            case UIMessage.EMOJIES_SEND_TYPE:
            case UIMessage.EMOJIES_RECEIVE_TYPE:
                bindEmojisMessage(baseViewHolder, item);
                break;
            case UIMessage.VOICE_RECEIVE_TYPE:
            case UIMessage.VOICE_SEND_TYPE:
                bindVoiceMessage(baseViewHolder, item);
                break;
            case UIMessage.SHARE_RECEIVE_TYPE:
            case UIMessage.SHARE_SEND_TYPE:
                bindShareMessage(baseViewHolder, item);
                break;
            case UIMessage.SYSTEM_TIP_TYPE:
                bindSystemTipMessage(baseViewHolder, item);
                break;
            case UIMessage.TIP_TYPE:
                bindTipMessage(baseViewHolder, item);
                break;
            case UIMessage.ANNOUNCE_TYPE:
                bindAnnounceMessage(baseViewHolder, item);
                break;
            case UIMessage.INVITE_RECEIVE_TYPE:
            case UIMessage.INVITE_SEND_TYPE:
                bindInviteMessage(baseViewHolder, item);
                break;
            default:
                break;
        }
    }

    /**
     * Hooks the row's view events up to the listener given to the constructor.
     */
    private void bindCommonEvent(MessageItemView itemView) {
        itemView.setOnMessageListener(mListener);
    }

    private void bindVoiceMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindVoiceMessage");
        }
        // The cast works only if the registered layout's root is MessageVoiceItemView; any other
        // root throws ClassCastException here. The same pattern holds in each bind method.
        MessageVoiceItemView itemView = (MessageVoiceItemView) baseViewHolder.itemView;
        // The holder is bound first, then the listener is attached, and only then is the message
        // set, so the view already has its listener when it renders the message.
        baseViewHolder.bind();
        bindCommonEvent(itemView);
        itemView.setMessage(message, this);
    }

    private void bindGifMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindGifMessage");
        }
        MessageGifItemView itemView = (MessageGifItemView) baseViewHolder.itemView;
        baseViewHolder.bind();
        bindCommonEvent(itemView);
        itemView.setMessage(message, this);
    }

    private void bindTextMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindTextMessage");
        }
        MessageTextItemView itemView = (MessageTextItemView) baseViewHolder.itemView;
        baseViewHolder.bind();
        bindCommonEvent(itemView);
        itemView.setMessage(message, this);
    }

    private void bindEmojisMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindTextMessage");
        }
        MessageEmojisItemView itemView = (MessageEmojisItemView) baseViewHolder.itemView;
        baseViewHolder.bind();
        bindCommonEvent(itemView);
        itemView.setMessage(message, this);
    }

    private void bindImageMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindImageMessage");
        }
        MessageImageItemView itemView = (MessageImageItemView) baseViewHolder.itemView;
        baseViewHolder.bind();
        bindCommonEvent(itemView);
        itemView.setMessage(message, this);
    }

    private void bindShareMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindShareMessage");
        }
        MessageShareItemView itemView = (MessageShareItemView) baseViewHolder.itemView;
        baseViewHolder.bind();
        bindCommonEvent(itemView);
        itemView.setMessage(message, this);
    }

    private void bindTipMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindTipMessage");
        }
        MessageTipItemView itemView = (MessageTipItemView) baseViewHolder.itemView;
        baseViewHolder.bind();
        // Tip rows get neither the listener nor the adapter, so they cannot report events or read
        // selection or time state through it.
        itemView.setMessage(message);
    }

    private void bindSystemTipMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindSystemTipMessage");
        }
        MessageSystemTipItemView itemView = (MessageSystemTipItemView) baseViewHolder.itemView;
        baseViewHolder.bind();
        itemView.setMessage(message);
    }


    private void bindAnnounceMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindAnnounceMessage");
        }
        MessageAnnounceItemView itemView = (MessageAnnounceItemView) baseViewHolder.itemView;
        baseViewHolder.bind();
        itemView.setMessage(message);
    }

    private void bindInviteMessage(MessageViewHolder baseViewHolder, UIMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bindInviteMessage");
        }
        MessageInviteItemView itemView = (MessageInviteItemView) baseViewHolder.itemView;
        baseViewHolder.bind();
        bindCommonEvent(itemView);
        itemView.setMessage(message, this);
    }

    /**
     * Replaces any earlier id, so at most one message has its time forced visible. Passing null
     * clears it. Only visible rows are redrawn.
     */
    public void setShowTimeMessageId(String messageId) {
        showTimeMessageId = messageId;
        notifyCurrentPage();
    }

    public String getShowTimeMessageId() {
        return showTimeMessageId;
    }

    /**
     * Toggles the message: its new flag is the opposite of its current chosen state. Example with
     * a maximum of 3 and three messages chosen: choosing a fourth returns at the limit check,
     * while choosing one of the three flips it to false. Empty ids and null info are ignored.
     */
    public void chooseItem(String messageId, MessageInfo messageInfo) {
        if (TextUtils.isEmpty(messageId)
                || mChoiceMap == null
                || messageInfo == null) {
            return;
        }

        // The limit blocks only new selections, so a chosen message can always be deselected, even
        // when the count is at the maximum.
        if (!isChosen(messageId) && hasReachedMax()) {
            return;
        }

        Pair<Boolean, MessageInfo> info = new Pair<>(!isChosen(messageId), messageInfo);
        mChoiceMap.put(messageId, info);
        notifyCurrentPage();
    }

    private void notifyCurrentPage() {
        // Requires the RecyclerView to use a LinearLayoutManager; any other layout manager fails
        // at this cast.
        LinearLayoutManager lm = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        if (lm == null) {
            return;
        }
        int firstVisiblePos = lm.findFirstVisibleItemPosition();
        int lastVisiblePos = lm.findLastVisibleItemPosition();
        // The find methods return a negative position when no row is visible, so an empty or not
        // yet laid out list gets no redraw.
        if (firstVisiblePos < 0 || lastVisiblePos < 0 || firstVisiblePos > lastVisiblePos) {
            return;
        }
        // The count includes both ends. Example: first 5 and last 12 redraw 12 - 5 + 1 = 8 rows.
        notifyItemRangeChanged(firstVisiblePos, lastVisiblePos - firstVisiblePos + 1);
    }

    /**
     * True only for an entry whose flag is currently true. Unknown ids, empty ids and deselected
     * entries all give false.
     */
    public boolean isChosen(String messageId) {
        if (!TextUtils.isEmpty(messageId)
                && mChoiceMap != null
                && mChoiceMap.containsKey(messageId)) {
            Pair<Boolean, MessageInfo> pair = mChoiceMap.get(messageId);
            return pair != null ? pair.first : false;
        }
        return false;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }


    /**
     * Sets the mode, then toggles the given message. A null or empty id, or null info, leaves the
     * choices unchanged. Turning the mode off here does not clear the choices; cancelSelect does
     * that.
     */
    public void setSelectMode(boolean flag, String messageId, MessageInfo info) {
        isSelectMode = flag;
        chooseItem(messageId, info);
    }

    /**
     * Empties the choices without leaving select mode and without redrawing any row.
     */
    public void clearChosenCache() {
        if (mChoiceMap != null) {
            mChoiceMap.clear();
        }
    }


    /**
     * Builds a new list of chosen messages each call, sorted by ascending server time. Comparing
     * with greater and less signs gives -1, 0 or 1. Collections.sort is stable, so messages with
     * equal times keep the HashMap's iteration order. An empty map gives an empty list.
     */
    public List<MessageInfo> getSelectMessages() {
        List<MessageInfo> selectMessages = new ArrayList<>();
        if (mChoiceMap != null && !mChoiceMap.isEmpty()) {
            for (Map.Entry<String, Pair<Boolean, MessageInfo>> entry : mChoiceMap.entrySet()) {
                Pair<Boolean, MessageInfo> pair = entry.getValue();
                if (pair != null && pair.first) {
                    selectMessages.add(pair.second);
                }
            }
            Collections.sort(selectMessages, new Comparator<MessageInfo>() {
                @Override
                public int compare(MessageInfo o1, MessageInfo o2) {
                    return o1.getServerTime() > o2.getServerTime() ? 1
                            : (o1.getServerTime() < o2.getServerTime() ? -1 : 0);
                }
            });
            return selectMessages;
        }
        return selectMessages;
    }

    /**
     * Counts chosen messages by building and sorting the full selection on every call. Because the
     * test is size >= max, a configured maximum of 0 or less counts as reached even with nothing
     * chosen.
     */
    public boolean hasReachedMax() {
        int max = ChatManager.getInstance().getConfigManager().getConfig().getMaxSelectMessageCount();
        List<MessageInfo> choiceArray = getSelectMessages();
        return choiceArray != null && choiceArray.size() >= max;
    }

    
    /**
     * Leaves select mode and drops every choice. notifyDataSetChanged redraws all rows, not just
     * the visible ones, so rows off screen lose their selected look as well.
     */
    public void cancelSelect() {
        if (mChoiceMap != null) {
            mChoiceMap.clear();
        }
        isSelectMode = false;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(MessageViewHolder holder) {
        // The holder's own cleanup runs before the base adapter handles the recycle.
        holder.onRecycled();
        super.onViewRecycled(holder);
    }

    public void onDestroy() {
    }
}
