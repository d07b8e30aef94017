/*
 * Keeps the list's viewport fixed on one message across a data reload. savePosition is called
 * before the adapter's data changes and records the last attached child, its offset from the start
 * padding and the message shown there. restorePosition is called once new data is in the adapter;
 * it finds that message by equality and scrolls it back to the same offset. restorePosition clears
 * the saved state afterwards, so each save serves one restore.
 */
package com.raldarel.chatui.helper;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.adapter.ChatAdapter;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.kchat.core.helper.MessageInfoHelper;
import com.raldarel.kchat.core.model.IMessage;

/**
 * when load data and refresh data :
 * save the last visible message and its offset
 * restore to that message when refreshed data has been set to the adapter
 */

public class RecycleViewStateHelper {

    private int position = RecyclerView.NO_POSITION;
    private OrientationHelper orientationHelper;
    private int offset;
    private static final String TAG = "RecycleViewStateHelper";
    private IMessage message;
    private RecyclerView recyclerView;
    private LinearLayoutManager manager;

    public RecycleViewStateHelper(final RecyclerView recyclerView, final LinearLayoutManager manager) {
        this.recyclerView = recyclerView;
        this.manager = manager;
        // The helper is built for the manager's own orientation, so offsets are measured on the
        // axis the list scrolls along.
        orientationHelper = OrientationHelper.createOrientationHelper(manager, manager.getOrientation());
    }

    public void savePosition(final ChatAdapter adapter) {
        if (manager.getChildCount() > 0) {
            // The last attached child, not the first, is the anchor.
            final View view = manager.getChildAt(manager.getChildCount() - 1);
            position = manager.getPosition(view);
            // For example, a child start at 340 with 16 padding stores 324.
            offset = orientationHelper.getDecoratedStart(view) - orientationHelper.getStartAfterPadding();
            message = getMessageByPosition(adapter, position);
        } else {
            // With no children, stale state is cleared so that a later restore doesn't jump to an
            // old message.
            reset();
        }
    }

    public void restorePosition(final ChatAdapter adapter) {
        // The position is looked up again by message rather than reused, because inserted or
        // removed items shift the indexes.
        int position = findMessagePosition(adapter);
        final int offset = this.offset;
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "restorePosition currentPosition: " + position + ", currentOffset: " + offset);
        }
        manager.scrollToPositionWithOffset(position, this.offset);
        reset();
    }

    // Find the adapter position of the saved message
    public int findMessagePosition(final ChatAdapter adapter) {
        if (adapter == null || adapter.getData() == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = RecyclerView.NO_POSITION;
        // This is a linear scan, and the first equal message wins.
        for (int index = 0; index < adapter.getData().size(); index++) {
            final UIMessage message = adapter.getData().get(index);
            if (message != null && MessageInfoHelper.isEqualMessage(message, this.message)) {
                position = index;
                break;
            }
        }
        return position;
    }

    private IMessage getMessageByPosition(final ChatAdapter adapter, final int position) {
        if (position < 0) {
            return null;
        }

        if (adapter == null || adapter.getData() == null) {
            return null;
        }

        // Out-of-range positions and entries without an underlying message yield null; otherwise
        // the UIMessage itself is returned as the IMessage.
        final UIMessage message = (adapter.getData().size() > position ? adapter.getData().get(position) : null);
        if (message == null || message.getMessage() == null) {
            return null;
        }
        return message;
    }

    private void reset() {
        this.position = RecyclerView.NO_POSITION;
        this.offset = 0;
        this.message = null;
    }

}
