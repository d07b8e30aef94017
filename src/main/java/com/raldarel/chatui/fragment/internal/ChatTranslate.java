package com.raldarel.chatui.fragment.internal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.adapter.ChatAdapter;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for handling chat translations.
 * This class provides methods to translate individual messages or multiple messages
 * in a chat adapter.
 */
public final class ChatTranslate {

    // Tag for logging
    private static final String TAG = "ChatTranslate";

    /**
     * Automatically translates multiple messages in the chat adapter.
     *
     * @param adapter The chat adapter containing the messages to be translated.
     * @param linearLayoutManager The layout manager for the RecyclerView.
     */
    public void autoMultiTranslate(final ChatAdapter adapter, final LinearLayoutManager linearLayoutManager) {
        // Any error from the sublist range or the translate manager is logged here and never
        // reaches the caller.
        try {
            // Calculate the starting position
            int startPosition = linearLayoutManager.findFirstVisibleItemPosition() - adapter.getUpFetchViewCount();

            // Ensure the start position is not negative
            if (startPosition < 0) {
                // Subtracting the up-fetch count can go below zero, for example first visible 1
                // minus 2 gives -1. findFirstVisibleItemPosition also gives NO_POSITION (-1) when
                // nothing is shown.
                startPosition = 0;
            }

            // Calculate the ending position
            int endPosition = adapter.getData().size();

            // If the start position is greater than the end position, return
            if (startPosition > endPosition) {
                // A start equal to the data size still passes and yields an empty sublist, which
                // is caught below.
                return;
            }

            // Get the subList of messages to be translated
            List<UIMessage> subList = adapter.getData().subList(startPosition, endPosition);

            // If the subList is empty or null, return
            if (subList == null || subList.isEmpty()) {
                return;
            }

            // Create a list to hold IMessages
            List<IMessage> msgList = new ArrayList<>(subList.size());

            // Iterate through the subList and add non-null messages to the msgList
            for (UIMessage message : subList) {
                if (message != null) {
                    // Every message from the first visible row to the end of the data is sent,
                    // including rows below the screen.
                    msgList.add(message);
                }
            }

            // Initiate auto-translation of the messages
            ChatManager.getInstance().getTranslateManager().autoTranslate(msgList);
        } catch (Exception e) {
            // Log any exceptions
            SDKLog.e(TAG, "autoMultiTranslate err:", e);
        }
    }

    /**
     * Automatically translates a single new message.
     *
     * @param msg The message to be translated.
     */
    public void translate(IMessage msg) {
        if (msg != null) {
            // Single messages use the new-message path of the translate manager, not the batch
            // path above.
            ChatManager.getInstance().getTranslateManager().autoTranslateNewMessage(msg);
        } else {
            // Log a debug message if the message is null
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "translate message is null!");
            }
        }
    }

    /**
     * Refreshes the automatic translation status.
     *
     * @param parentLayout The RecyclerView the refresh is posted to.
     * @param adapter The chat adapter.
     * @param linearLayoutManager The layout manager for the RecyclerView.
     */
    public void refreshAutoTranslate(final RecyclerView parentLayout, final ChatAdapter adapter,
            final LinearLayoutManager linearLayoutManager) {
        // Posted so the visible positions are read after pending layout. Both are NO_POSITION when
        // no row is shown.
        parentLayout.post(new Runnable() {
            @Override
            public void run() {
                // Ensure both the adapter and layout manager are not null
                if (adapter != null && linearLayoutManager != null) {
                    // Get the starting and ending positions of the messages to be refreshed
                    final int startPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    final int endPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Refresh the range of messages (the second argument is a count)
                    adapter.notifyItemRangeChanged(startPosition, endPosition - startPosition + 1);
                    // Log the range of refreshed messages
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "refreshAutoTranslate startPosition: " + startPosition
                                + ", endPosition: " + endPosition);
                    }
                }
            }
        });
    }
}
