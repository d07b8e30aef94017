/*
 * Keeps a single WebSocket connection alive through a state machine held in wsState, whose states
 * are none, connecting, reconnecting and connected. startConnect builds a signed header map and a
 * new ConnectImpl, then posts a ConnectTask on the dispatch queue, while ReconnectTask reuses the
 * existing connection object. On success the inner listener marks the state connected, stops the
 * connect tasks and schedules a HeartBeatTask, which is restarted after each completed keep-alive.
 * Connect, reconnect, keep-alive and socket failures drop the state to none and post a retry on
 * the main handler five seconds later. reset stops every task, closes the connection and empties
 * the queue.
 */
package com.raldarel.chat.common.core.transport.connect;

import android.content.Context;
import android.util.Log;

import com.raldarel.chat.common.core.ChatConstUrl;
import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.core.transport.Statistics;
import com.raldarel.chat.common.core.transport.internal.DispatchQueue;
import com.raldarel.chat.common.core.transport.internal.WsListenerRegistry;
import com.raldarel.chat.common.core.transport.task.BaseTask;
import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.common.dot.service.model.DotParam;
import com.raldarel.chat.common.helper.AppHelper;
import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chat.common.helper.NetHelper;
import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.task.TaskManager;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.java_websocket.client.WebSocketClient;

/**
 * <p/>
 * Description: 连接管理实现
 */
public class ConnectManagerImpl implements ConnectManager {

    private static final String TAG = "ConnectManagerImpl";

    /**
     * Delay in milliseconds (10 s) before each heartbeat runs; HeartBeatTask.start applies it, and
     * so does every restart.
     */
    private static final long KEEP_ALIVE_TIME = 10000;

    /**
     * Timeout in milliseconds (20 s) handed through BaseTask to every connect, reconnect and
     * heartbeat task.
     */
    private static final long TIME_OUT = 20000;

    /**
     * Static, so request ids keep rising across instances; each header build takes the next value,
     * starting at 0.
     */
    private static final AtomicInteger CONNECT_REQUEST_ID = new AtomicInteger();

    /**
     * The numeric order matters: startConnect ignores any state above 0, and startReConnect
     * ignores any state above 1.
     */
    static final int STATE_NO_CONNECT = 0;
    static final int STATE_CONNECTING = 1;
    static final int STATE_RECONNECTING =2;
    static final int STATE_CONNECTED =3;

    /**
     * Volatile so every thread that reads it sees the latest write; it only ever holds the STATE_
     * constants above.
     */
    private volatile int wsState;

    /**
     * The one queue on which every connect, reconnect and heartbeat task runs; reset empties it.
     */
    private final DispatchQueue dispatch;

    //由外部传入，为了添加到Connect中
    private final WsListenerRegistry wsListener;

    //内部监听器，通知本类连接相关事件
    private final ConnectListener listener;

    //当前连接对象，保证系统只维持一个连接对象
    private volatile Connect connect;

    /**
     * At most one of each task is held: starting a new one stops the previous one, and reset
     * clears all of them.
     */
    private ConnectTask connectTask;
    private ReconnectTask reconnectTask;

    private HeartBeatTask heartBeatTask;

    /**
     * The injected registry is passed into each new ConnectImpl. The listener created here serves
     * the internal error paths, while startConnect gives each connection its own
     * ConnectListenerImpl; both act on this object's state.
     */
    public ConnectManagerImpl(WsListenerRegistry wsListener) {
        this.dispatch = new DispatchQueue( "Transport-Connect-Queue");
        this.wsListener = wsListener;
        this.listener = new ConnectListenerImpl();
    }

    @Override
    public boolean isConnected() {
        return wsState == STATE_CONNECTED;
    }

    @Override
    public void startConnect() {
        // Any exception while building the headers or the connection puts the state back to none,
        // so later calls are not ignored as if a connect were still running.
        try {
            // Any state above none (connecting, reconnecting or connected) means an attempt is
            // already under way, so the call only counts an ignored attempt.
            if (wsState > STATE_NO_CONNECT) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "webSocket state " + wsState + ", is connecting or connected.");
                }
                Statistics.sIgnoreConnectCount++;
            } else {

                // The state is set to connecting before reset runs, and reset leaves wsState
                // untouched, so the busy state survives the cleanup.
                DotManager.Companion.getInstance().startConnect();

                //更新连接状态
                wsState = STATE_CONNECTING;

                //释放之前的资源
                reset();

                // reset has already closed the old connection, so the new one is built from the
                // current address and freshly signed headers.
                String url = ChatConstUrl.getWebSocketAddress();
                Map<String, String> headers = getLoginHeaders();

                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "startConnect url：" + url + ", \nheaders: " + ObjectHelper.dumpMap(headers));
                }

                // Building the connection does not connect it; the actual connect happens when the
                // ConnectTask runs on the dispatch queue.
                connect = new ConnectImpl(url, headers, wsListener, new ConnectListenerImpl());
                startConnectTask();

                Statistics.sConnectCount++;
            }
        } catch (Exception e) {

            //异常后恢复到未连接状态
            wsState = STATE_NO_CONNECT;

            SDKLog.e(TAG, "connect err：", e);

            DotManager.Companion.getInstance().dot(new DotParam(6, TAG, "startConnect",
                        "err: " + Log.getStackTraceString(e)));

        }
    }

    @Override
    public void startReConnect() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "reconnect");
        }
        // Reconnecting or connected is left alone. From the connecting state the else path reaches
        // startConnect, which also ignores it and counts an ignored connect instead.
        if (wsState > STATE_CONNECTING) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "webSocket state " + wsState + ", is reconnecting or connected.");
            }
            Statistics.sIgnoreReConnectCount++;
        } else {

            // The existing connection object is reused only when the state is none and one exists,
            // as after an error. After closeConnect, or on first use, connect is null, so a full
            // startConnect runs instead.
            if (wsState == STATE_NO_CONNECT && connect != null) {
                //更新状态
                wsState = STATE_RECONNECTING;


                //启动重连任务
                startReConnectTask();

                Statistics.sReConnectCount++;
            } else {
                startConnect();
            }
        }
    }

    @Override
    public void closeConnect() {
        // Unlike the error paths, this schedules no retry: the state goes to none and reset closes
        // and drops the connection, so a later startReConnect falls through to startConnect.
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "closeConnect");
            }


            //重置连接到非连接状态
            wsState = STATE_NO_CONNECT;

            //释放所有资源
            reset();
        } catch (Exception e) {
            SDKLog.e(TAG, "closeConnect err:", e);

            DotManager.Companion.getInstance().dot(new DotParam(6, TAG, "closeConnect",
                    "err: " + Log.getStackTraceString(e)));

        }
    }

    @Override
    public void onApplicationStatus(boolean foreground) {

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onApplicationStatus foreground: " + foreground);
        }

        // The foreground flag is only logged; both transitions run the same status check.
        try {

            //每次切换程序状态，链接状态检测
            checkConnectStatus();

        } catch (Exception e) {
            SDKLog.e(TAG, "onApplicationStatus err: ", e);

            DotManager.Companion.getInstance().dot(new DotParam(6, TAG, "onApplicationStatus",
                    "err: " + Log.getStackTraceString(e)));

        }
    }

    @Override
    public void checkConnectStatus() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "checkConnectStatus");
        }
        try {

            // When connected, this replaces the heartbeat with a fresh one due in 10 s; otherwise
            // it tries to reconnect.
            if (isConnected()) {
                //启动发送心跳包任务
                startKeepAlive();
            } else {
                //启动重连任务
                startReConnect();
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "checkConnectStatus err: ", e);

            DotManager.Companion.getInstance().dot(new DotParam(6, TAG, "checkConnectStatus",
                    "err: " + Log.getStackTraceString(e)));

        }
    }

    @Override
    public boolean send(String text) {

        // Sends only while connected and returns false otherwise; this class keeps nothing for a
        // later attempt.
        if (connect != null && isConnected()) {
            connect.send(text);
            return true;
        }
        return false;
    }

    @Override
    public boolean send(ByteBuffer buf) {
        if (connect != null && isConnected()) {
            connect.send(buf);
            return true;
        }
        return false;
    }

    @Override
    public boolean send(byte[] binary) {
        if (connect != null && isConnected()) {
            connect.send(binary);
            return true;
        }
        return false;
    }

    /***************************************************************************
     *内部数据与方法处理
     ***************************************************************************/

    /**
     * 获取登录请求头信息
     */
    private Map<String, String> getLoginHeaders() {

        // The signature depends on time: stringMD5 of appId+roleId, then stringMD5 of that digest
        // with signTime appended. For example, appId 7 and roleId 42 give the inner input "742".
        long signTime = System.currentTimeMillis();

        String appId = String.valueOf(ChatCoreManager.getInstance().getAppId());
        String roleId = String.valueOf(ChatCoreManager.getInstance().getUser().getUserId());

        Map<String, String> headers = new HashMap<>();
        headers.put("requestId", String.valueOf(CONNECT_REQUEST_ID.getAndIncrement()));
        headers.put("appId", appId);
        headers.put("roleId", roleId);
        headers.put("signTime", signTime + "");
        headers.put("sign", EncryptHelper.stringMD5(EncryptHelper.stringMD5(appId + roleId) + signTime));
        headers.put("serverId", ChatCoreManager.getInstance().getUser().getServerId() + "");

        // The version headers are best effort: if reading them throws, the error is logged, they
        // are left out, and the remaining headers are still returned.
        try {
            Context context = ChatCoreManager.getInstance().getContext();
            headers.put("sdkversion", AppHelper.getSDKVersionName());
            headers.put("appversion", AppHelper.getAppVersionName(context));
        } catch (Exception e) {
            SDKLog.e(TAG, "getLoginHeaders err:", e);
        }

        headers.put("pf", "a");
        return headers;
    }

    void startConnectDelay() {

        // The retry runs 5000 ms later on the main handler, and only if the network is up. Since
        // startConnect acts only from the none state, retries queued after the first one has set
        // connecting are ignored.
        TaskManager.INSTANCE.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isNetworkConnected = NetHelper.isNetworkConnected();
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "startConnectDelay isNetworkConnected: " + isNetworkConnected);
                }
                if (isNetworkConnected) {
                    startConnect();
                }
            }
        }, 5 * 1000);
    }

    void startConnectTask() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "startConnectTask");
        }
        if (connectTask != null) {
            connectTask.stop();
        }

        // The previous connect task, if any, was stopped above, so only one connect attempt is
        // pending on the queue.
        connectTask = new ConnectTask(dispatch, TIME_OUT);
        connectTask.start();
    }

    void setWsState(int state) {
        this.wsState = state;
    }

    void stopConnectTask() {
        if (connectTask != null) {
            connectTask.stop();
            connectTask = null;
        }
    }

    void onConnectCompleteInternal() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onConnectCompleteInternal");
        }



        // Both connection tasks are stopped so that their timeouts cannot report a failure for a
        // connection that succeeded; then the heartbeat is scheduled.
        stopConnectTask();
        stopReConnectTask();
        startKeepAlive();
    }

    void onConnectError(boolean timeout, int code, String error){
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onConnectError timeout: " + timeout + ", err: " + error);
        }
        // The task is stopped before the listener sets the state to none and schedules the 5 s
        // retry; the failure is then reported with its code, which is -1 for a timeout.
        stopConnectTask();
        if(listener!=null){
            listener.onConnectError(true, error);
        }

        DotManager.Companion.getInstance().connectError(timeout, code, error, false);
    }

    void startReConnectTask() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "startReConnectTask");
        }

        if (reconnectTask != null) {
            reconnectTask.stop();
        }
        reconnectTask = new ReconnectTask(dispatch, TIME_OUT);
        reconnectTask.start();

    }

    void stopReConnectTask() {
        if (reconnectTask != null) {
            reconnectTask.stop();
            reconnectTask = null;
        }
    }

    void onReConnectError(boolean timeout, int code, String error) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onReConnectError timeout: " + timeout + ", err: " + error);
        }
        stopReConnectTask();
        if(listener!=null){
            listener.onReConnectError(true, error);
        }

        DotManager.Companion.getInstance().connectError(timeout, code, error, true);
    }

    void startKeepAlive() {

        // Replacing the old heartbeat keeps a single one pending, and the new one first runs after
        // KEEP_ALIVE_TIME.
        if (heartBeatTask != null) {
            heartBeatTask.stop();
        }

        heartBeatTask = new HeartBeatTask(dispatch, TIME_OUT);
        heartBeatTask.start();
    }

    void stopKeepAlive() {
        if (heartBeatTask != null) {
            heartBeatTask.stop();
            heartBeatTask = null;
        }
    }

    void restartKeepAlive() {

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "restartKeepAlive");
        }

        // Only an existing heartbeat is restarted; after stopKeepAlive or reset this does nothing.
        if (heartBeatTask != null) {
            heartBeatTask.restart();
        }
    }

    private void onKeepAliveError(boolean timeout, String error) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onKeepAliveError timeout: " + timeout + ", err: " + error);
        }

        // The heartbeat is cleared before the listener marks the state none and schedules the
        // delayed retry.
        stopKeepAlive();

        if(listener!=null){
            listener.onKeepAliveError(true, error);
        }

        DotManager.Companion.getInstance().dot(new DotParam(6, TAG, "onKeepAliveError",
                "timeout: " + timeout + ", err: " + error));
    }

    /**
     * Tasks are stopped first so that none runs against a closed connection. The connection is
     * then closed and nulled, and finally anything still posted is emptied from the queue.
     */
    private void reset() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "reset ");
        }
        if (connectTask != null) {
            connectTask.stop();
            connectTask = null;
        }

        if (reconnectTask != null) {
            reconnectTask.stop();
            reconnectTask = null;
        }


        if (heartBeatTask != null) {
            heartBeatTask.stop();
            heartBeatTask = null;
        }


        if (connect != null) {
            connect.close();
            connect = null;
        }

        dispatch.cleanupQueue();
    }

    /*************************************************************
     * 内部工具类实现
     **********************************************************/

    /**
     * 连接任务
     */
   abstract class BaseConnectTask extends BaseTask {

        public BaseConnectTask(DispatchQueue dispatch, long timeout) {
            super(dispatch, timeout);
        }

        /**
         * Tasks post themselves on the outer dispatch queue. stop cancels both the BaseTask timer
         * and any pending run, and restart is stop followed by start.
         */
        public void start(){
            ConnectManagerImpl.this.dispatch.postRunnable(this);
        }

        public void restart(){
            stop();
            start();
        }

        public void stop() {
            cancelTimer();
            ConnectManagerImpl.this.dispatch.cancelRunnable(this);
        }
    }

    class ConnectTask extends BaseConnectTask {

        public ConnectTask(DispatchQueue dispatch, long timeout) {
            super(dispatch, timeout);
        }


        @Override
        public void onStartTask() throws Exception {
            // The volatile field is read once, so the null check and the call use the same object
            // even if reset clears the field in between; with no connection the run does nothing.
            Connect current = connect;
            if (current != null) {
                current.connect();
            }
        }

        @Override
        public void onTimeout() {
            // Timeouts are reported with code -1.
            onConnectError(true,-1,"Connect Timeout");
        }

        @Override
        public void onError(int errCode, String error) {
            onConnectError(false, errCode, error);
        }

    }

    class ReconnectTask extends BaseConnectTask {
        public ReconnectTask(DispatchQueue dispatch, long timeout) {
            super(dispatch, timeout);
        }

        @Override
        public void onStartTask() throws Exception {
            Connect current = connect;
            if (current != null) {
                current.reconnect();
            }
        }

        @Override
        public void onTimeout() {
            //重连超时处理
            onReConnectError(true, -1, "Reconnect Timeout");
        }

        @Override
        public void onError(int errCode, String error) {
            onReConnectError(false, errCode, error);
        }
    }

    class HeartBeatTask extends BaseConnectTask {

        public HeartBeatTask(DispatchQueue dispatch, long timeout) {
            super(dispatch, timeout);
        }

        @Override
        public void start() {
            // Overrides start to post with a delay, so every heartbeat, including one after
            // restart, waits KEEP_ALIVE_TIME before running.
            ConnectManagerImpl.this.dispatch.postRunnable(this, KEEP_ALIVE_TIME);
        }

        @Override
        public void onStartTask() throws Exception {
            Connect current = connect;
            if (current != null) {
                current.keepAlive();
            }
        }

        @Override
        public void onTimeout() {
            //心跳超时处理
            onKeepAliveError(true, "KeepAlive Timeout");
        }

        @Override
        public void onError(int errCode, String error) {
            //心跳包错误处理
            onKeepAliveError(false, error);
        }
    }



    /************************************************************
     * 内部实现监听器
     ***********************************************************/

    class ConnectListenerImpl implements ConnectListener {


        @Override
        public void onConnectComplete() {

            // The state is set to connected before the tasks are swapped, so isConnected and send
            // already accept traffic when the heartbeat is scheduled.
            setWsState(STATE_CONNECTED);

            onConnectCompleteInternal();

            DotManager.Companion.getInstance().endConnect();
        }

        @Override
        public void onConnectError(boolean timeout, String error) {
            // Every failure callback follows the same recovery: the state goes to none,
            // startConnect is scheduled 5 s later with a network check, and the callback's own
            // counter rises.
            setWsState(STATE_NO_CONNECT);
            startConnectDelay();

            Statistics.sConnectErrorCount++;
        }

        @Override
        public void onReConnectError(boolean timeout, String error) {
            setWsState(STATE_NO_CONNECT);
            startConnectDelay();

            Statistics.sReConnectErrorCount++;
        }

        @Override
        public void onKeepAliveComplete() {
            // Each completed keep-alive schedules the next one 10 s later.
            restartKeepAlive();
        }

        @Override
        public void onKeepAliveError(boolean timeout, String error) {
            setWsState(STATE_NO_CONNECT);
            startConnectDelay();

            Statistics.sKeepAliveErrorCount++;
        }

        @Override
        public void onWebSocketClose(WebSocketClient conn,int code, String reason, boolean remote) {
            setWsState(STATE_NO_CONNECT);
            // The close path also stops the heartbeat before the delayed retry is scheduled.
            stopKeepAlive();
            startConnectDelay();
        }

        @Override
        public void onWebSocketError(WebSocketClient conn,Exception ex) {
            setWsState(STATE_NO_CONNECT);
            startConnectDelay();


            Statistics.sWebSocketError++;
        }
    }
}
