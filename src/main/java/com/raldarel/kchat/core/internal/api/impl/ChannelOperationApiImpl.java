/*
 * Carries out channel operations in the background. Every public method first checks its input,
 * then hands the work to the injected executor and returns at once. Each background step changes
 * the local store first and then, for delete, clear, read marks, join and exit, sends a protobuf
 * package over the transport. The transport listeners only log and, for delete, join and exit,
 * report results and errors through getDot. The only state between calls is lastReadCache, which
 * markAsRead reads and writes and destroy empties.
 */
package com.raldarel.kchat.core.internal.api.impl;

import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.internal.api.ChannelOperationApi;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelJoinList;
import com.raldarel.kchat.core.model.ChannelKey;
import com.raldarel.kchat.core.transport.ChatTransportListener;
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatChannelClearPackage;
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatExitChannelPackage;
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatJoinChannelPackage;
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatMarkAsReadPackage;
import com.alritra.chat.protobuf.channel.ExitChannelRet;
import com.alritra.chat.protobuf.channel.JoinChannelRet;
import com.alritra.chat.protobuf.message.SetChannelReadMarkRet;
import com.alritra.chat.protobuf.message.SetChannelReadableStartRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class ChannelOperationApiImpl implements ChannelOperationApi {

    /**
     * Runs every store and transport step in this class; the caller's thread only does the
     * argument checks.
     */
    private final Executor executor;
    private static final String TAG = "ChannelOperationApiImpl";
    /**
     * Holds, per channel key, the read-mark id that the store last returned. It lets markAsRead
     * drop requests that would not move the mark forward. A missing key counts as -1.
     */
    private final Map<ChannelKey, Long> lastReadCache = new HashMap<>();

    public ChannelOperationApiImpl(Executor executor) {
        this.executor = executor;
    }


    /**
     * Asynchronous: the conversation is removed locally and the server is told later on the
     * executor. A null channel or empty channel id is ignored without any log.
     */
    @Override
    public void delete(final ChannelBase bChannelBase) {
        if (!checkParameter(bChannelBase)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                deleteInternal(bChannelBase);
            }
        });
    }

    private void deleteInternal(final ChannelBase bChannelBase) {
        // The store returns the highest message id of the removed conversation. A negative value
        // stops the method before any server request or report.
        final long maxMessageId = ChatManager.getInstance().getStore().deleteConversation(bChannelBase.getChannelType(), bChannelBase.getChannelId());
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "deleteInternal maxMessageId:" + maxMessageId);
        }
        if (maxMessageId < 0) {
            return;
        }
        // The package gets its own copy of the channel instead of the caller's object.
        ChannelBase target = new ChannelBase(bChannelBase);
        // The clear position sent is one past the highest removed id; for example, 57 becomes 58.
        // clearMessage, by contrast, sends the caller's id unchanged.
        final ChatChannelClearPackage sendPackage = new ChatChannelClearPackage(target, maxMessageId + 1);
        ChatManager.getInstance().getTransport().sendChatMessage(sendPackage, new ChatTransportListener<SetChannelReadableStartRet>() {
            @Override
            public void onSuccess(String cmd, SetChannelReadableStartRet setChannelReadableStartRet) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onSuccess data:" + setChannelReadableStartRet);
                }
                ChatManager.getInstance().getDot().dotDeleteChannelResult(bChannelBase, maxMessageId, setChannelReadableStartRet);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onError errCode:" + errCode + ", errMessage: " + errMsg);

                }
                ChatManager.getInstance().getDot().dotDeleteChannelError(bChannelBase, maxMessageId, errCode, errMsg);
            }

        });

        // This report is recorded right after the send is issued, whatever the outcome, so it can
        // appear before or after the result or error report from the listener.
        ChatManager.getInstance().getDot().dotDeleteChannel(bChannelBase, maxMessageId);
    }

    @Override
    public void clearMessage(final ChannelBase bChannelBase, final long clearMessageId) {
        if (!checkParameter(bChannelBase)) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                clearMessageInternal(bChannelBase, clearMessageId);
            }
        });

    }

    /**
     * The local clear result is only logged, and the server is notified even when the store
     * reports false. No report goes through getDot on this path.
     */
    private void clearMessageInternal(ChannelBase bChannelBase, long clearMessageId) {
        //清理本地消息后通知服务器
        boolean result = ChatManager.getInstance().getStore().clearMessage(bChannelBase.getChannelType(), bChannelBase.getChannelId());
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "deleteInternal result:" + result);
        }
        ChannelBase target = new ChannelBase(bChannelBase);
        final ChatChannelClearPackage sendPackage = new ChatChannelClearPackage(target, clearMessageId);
        ChatManager.getInstance().getTransport().sendChatMessage(sendPackage, new ChatTransportListener<SetChannelReadableStartRet>() {

            @Override
            public void onSuccess(String cmd, SetChannelReadableStartRet setChannelReadableStartRet) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onSuccess data:" + setChannelReadableStartRet);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onError errCode:" + errCode + ", errMessage: " + errMsg);

                }
            }
        });

    }

    /**
     * 标记为已读
     */
    @Override
    public void markAsRead(final ChannelBase bChannelBase, final long lastReadMessageId) {
        if (!checkParameter(bChannelBase)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                markAsReadInternal(bChannelBase, lastReadMessageId);
            }
        });
    }

    /**
     * For example, with 40 cached for the channel, a call with 35 or 40 is ignored. A call with 50
     * marks the store up to 50, caches what the store returns, sends that value, and fires the
     * read event.
     */
    private void markAsReadInternal(ChannelBase bChannelBase, final long lastReadMessageId) {
        Long previousLastReadMessageId = lastReadCache.get(bChannelBase.getKey());
        if (previousLastReadMessageId == null) {
            previousLastReadMessageId = -1L;
        }
        // Equal ids are dropped too, so repeating the same mark sends nothing.
        if (previousLastReadMessageId >= lastReadMessageId) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "markAsReadInternal ignore, previousLastReadMessageId:" + previousLastReadMessageId + ", lastReadMessageId: " + lastReadMessageId);
            }
            return;
        }
        long result = ChatManager.getInstance().getStore().maskAsRead(bChannelBase.getChannelType(), bChannelBase.getChannelId(), lastReadMessageId);
        // The cache is updated before the network send and whatever its outcome, so calling again
        // with the same id after a failed send does not resend.
        lastReadCache.put(bChannelBase.getKey(), result);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "markAsReadInternal result:" + result);
        }
        ChannelBase target = new ChannelBase(bChannelBase);
        // The package carries the store's returned value, not the requested id.
        final ChatMarkAsReadPackage sendPackage = new ChatMarkAsReadPackage(target, result);
        ChatManager.getInstance().getTransport().sendChatMessage(sendPackage, new ChatTransportListener<SetChannelReadMarkRet>() {

            @Override
            public void onSuccess(String cmd, SetChannelReadMarkRet setChannelReadMarkRet) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onSuccess data:" + setChannelReadMarkRet);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onError errCode:" + errCode + ", errMessage: " + errMsg);

                }
            }
        });
        // The event fires once the send has been issued, without waiting for the server, and it
        // carries the caller's requested id rather than the store's result.
        ChatEventManager.Companion.getInstance().onConversationMarkAsRead(bChannelBase, lastReadMessageId);

    }

    @Override
    public void setTopTime(final ChannelBase bChannelBase, final boolean isTop, final long timeMillis, final boolean isUpload) {
        if (!checkParameter(bChannelBase)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                setTopTimeInternal(bChannelBase, isTop, timeMillis, isUpload);
            }
        });
    }

    /**
     * Only timeMillis is written to the store; isTop is used only when isUpload is true, where it
     * is passed on for upload.
     */
    private void setTopTimeInternal(ChannelBase bChannelBase, boolean isTop, long timeMillis, boolean isUpload) {
        boolean result = ChatManager.getInstance().getStore().setConversationTopTime(bChannelBase.getChannelType(), bChannelBase.getChannelId(), timeMillis);

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setTopTimeInternal result:" + result);
        }
        if (isUpload) {
            uploadTopSetting(bChannelBase, isTop);
        }
    }

    @Override
    public void setNotificationStatus(final ChannelBase bChannelBase, final int status, final boolean isUpload) {
        if (!checkParameter(bChannelBase)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                setNotificationStatusInternal(bChannelBase, status, isUpload);
            }
        });
    }

    /**
     * The status is written to the store first; the upload step runs only when isUpload is true.
     */
    private void setNotificationStatusInternal(ChannelBase bChannelBase, int status, boolean isUpload) {
        boolean result = ChatManager.getInstance().getStore().setConversationNotificationStatus(bChannelBase.getChannelType(), bChannelBase.getChannelId(), status);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setNotificationStatusInternal result:" + result);
        }
        if (isUpload) {
            uploadNoDisturbSetting(bChannelBase, status);
        }
    }

    @Override
    public void saveDraft(final ChannelBase bChannelBase, final String draft, final long time) {
        if (!checkParameter(bChannelBase)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                saveDraftInternal(bChannelBase, draft, time);
            }
        });

    }

    /**
     * Writes the draft locally only; the store result is logged and nothing is sent to the server.
     */
    private void saveDraftInternal(ChannelBase bChannelBase, String draft, long time) {
        boolean result = ChatManager.getInstance().getStore().saveDraft(bChannelBase.getChannelType(), bChannelBase.getChannelId(), draft, time);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "saveDraftInternal result:" + result);
        }
    }

    /**
     * Wraps one channel in a one-element list and delegates to joinChannels. Neither join method
     * uses checkParameter, so an empty channel id is passed through here.
     */
    @Override
    public void joinChannel(ChannelBase bChannelBase) {
        if (bChannelBase == null) {
            SDKLog.e(TAG, "joinChannels null!");
            return;
        }
        List<ChannelBase> list = new ArrayList<>();
        list.add(bChannelBase);
        joinChannels(list);

    }

    /**
     * The list is not copied: the executor task later reads the same list object the caller passed
     * in.
     */
    @Override
    public void joinChannels(final List<ChannelBase> bChannelBaseList) {
        if (bChannelBaseList == null || bChannelBaseList.isEmpty()) {
            SDKLog.e(TAG, "joinChannels null!");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                joinChannelInternal(bChannelBaseList, null);
            }
        });
    }

    /**
     * The optional listener is given the reply wrapped as ChannelJoinList with an empty command
     * string. joinChannels always passes null, so on that path only logging and reports happen.
     */
    private void joinChannelInternal(final List<ChannelBase> bChannelBaseList, final ChatTransportListener<ChannelJoinList> tChatTransportListener) {
        ChatJoinChannelPackage joinChannelPackage = new ChatJoinChannelPackage(bChannelBaseList);
        ChatManager.getInstance().getTransport().sendChatMessage(joinChannelPackage, new ChatTransportListener<JoinChannelRet>() {
            @Override
            public void onSuccess(String cmd, JoinChannelRet joinChannelRet) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onSuccess data:" + joinChannelRet);
                }
                if (null != tChatTransportListener) {
                    tChatTransportListener.onSuccess("", new ChannelJoinList(joinChannelRet));
                }
                ChatManager.getInstance().getDot().dotJoinChannelResult(bChannelBaseList, joinChannelRet);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onError errCode:" + errCode + ", errMessage: " + errMsg);

                }
                if (null != tChatTransportListener) {
                    tChatTransportListener.onError(errCode, errMsg);
                }

                ChatManager.getInstance().getDot().dotJoinChannelError(bChannelBaseList, errCode, errMsg);
            }
        });
        // Recorded right after the send is issued, before the server's reply.
        ChatManager.getInstance().getDot().dotJoinChannel(bChannelBaseList);

    }

    @Override
    public void exitChannels(final List<ChannelBase> bChannelBaseList) {
        if (bChannelBaseList == null || bChannelBaseList.isEmpty()) {
            SDKLog.e(TAG, "exitChannels null!");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                exitChannelsInternal(bChannelBaseList);
            }
        });
    }

    /**
     * The same flow as joining: send the exit package, report the result or error from the
     * listener, and report the attempt right after sending.
     */
    private void exitChannelsInternal(final List<ChannelBase> bChannelBaseList) {
        ChatExitChannelPackage exitChannelPackage = new ChatExitChannelPackage(bChannelBaseList);
        ChatManager.getInstance().getTransport().sendChatMessage(exitChannelPackage, new ChatTransportListener<ExitChannelRet>() {
            @Override
            public void onSuccess(String cmd, ExitChannelRet exitChannelRet) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onSuccess data:" + exitChannelRet);
                }
                ChatManager.getInstance().getDot().dotExitChannelResult(bChannelBaseList, exitChannelRet);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onError errCode:" + errCode + ", errMessage: " + errMsg);

                }
                ChatManager.getInstance().getDot().dotExitChannelError(bChannelBaseList, errCode, errMsg);
            }
        });

        ChatManager.getInstance().getDot().dotExitChannel(bChannelBaseList);
    }

    @Override
    public void destroy() {
        // After this, the next markAsRead for any channel is compared against -1, so any id of
        // zero or more is sent again.
        lastReadCache.clear();
    }


    /**
     * Returns false for a null channel or for a channel id that TextUtils.isEmpty treats as empty,
     * meaning null or "".
     */
    private boolean checkParameter(ChannelBase bChannelBase) {
        return !(bChannelBase == null || TextUtils.isEmpty(bChannelBase.getChannelId()));
    }


    private void uploadNoDisturbSetting(ChannelBase bChannelBase, int status) {
        //Todo 上传自定义设置信息
    }

    private void uploadTopSetting(ChannelBase bChannelBase, boolean isTop) {
        //Todo 上传自定义设置信息
    }

}
