/*
 * Downloads one remote file to a given directory and name through the OkDownload library, and
 * reduces its many stage callbacks to a single complete-or-error notice. The constructor installs
 * a process-wide OkDownload instance whose OkHttp connections use 30-second connect, write and
 * read timeouts, so it has to run before download builds any task. download builds a
 * single-connection task and runs it with a DefaultDownloadListener. That listener only logs the
 * intermediate stages and maps the final end cause onto the caller's Listener. Setup failures skip
 * the task and go to the same error callback.
 */
package com.raldarel.kchat.core.internal.filetransfer.interval;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ContextHelper;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DownloadManager {

    private static final String TAG = "DownloadManager";

    /**
     * Replaces OkDownload's shared singleton, so these timeouts apply to every OkDownload task in
     * the process, not only the ones created here; the application context is read from
     * ContextHelper at construction time.
     */
    public DownloadManager() {
        // 设置超时时间
        OkDownload.setSingletonInstance(new OkDownload.Builder(ContextHelper.INSTANCE.getAppContext())
                .connectionFactory(new DownloadOkHttp3Connection.Factory()
                        .setBuilder(new OkHttpClient.Builder()
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS))
                ).build());
    }

    /**
     * 下载文件
     * @param fileUrl   下载链接
     * @param storeDir  本地文件存储目录
     * @param storeName 本地文件存储名字
     *
     * @param listener  监听
     */
    public void download(String fileUrl, String storeDir, String storeName, Listener listener) {
        // Errors thrown while building or starting the task are logged and reported to the
        // listener as an error.
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "download url: " + fileUrl + ", storeDir: " + storeDir + ", storeName: " + storeName);
            }

            // Turns on OkDownload's own console logging again on every call, not once per process.
            Util.enableConsoleLog();
            // Listener callbacks are not posted to the main thread, so Listener implementations
            // must not assume they run on the UI thread.
            DownloadTask downloadTask = new DownloadTask.Builder(fileUrl, storeDir, storeName)
                    // 是否使用服务端返回的名字命名本地的文件名 (true-使用 false-不使用)
                    .setFilenameFromResponse(false)
                    //如果文件已经下载完成，再次下载时，是否跳过下载，直接进入完成回调
                    .setPassIfAlreadyCompleted(false)
                    //下载任务线程数
                    .setConnectionCount(1)
                    // 不设置这个，回调会在主线程中执行，防止其堵塞
                    //true表示回调到主线程
                    .setAutoCallbackToUIThread(false)
                    .build();
            // execute runs the task synchronously on the calling thread, so download returns only
            // after taskEnd has fired, and calling it on the main thread blocks that thread for
            // the whole transfer.
            downloadTask.execute(new DefaultDownloadListener(listener));
        } catch (Exception e) {
            SDKLog.e(TAG, "download err:", e);
            // With a null listener the failure is only logged.
            if (listener != null) {
                listener.onDownloadError();
            }
        }
    }

    /**
     * Adapts OkDownload's stage-by-stage DownloadListener to the two-outcome Listener. Every
     * callback except taskEnd only writes a debug log, and a null wrapped listener makes the
     * adapter log-only.
     */
    private class DefaultDownloadListener implements DownloadListener {

        private Listener listener;

        DefaultDownloadListener(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void taskStart(@NonNull DownloadTask downloadTask) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "taskStart downloadTask:" + downloadTask);
            }
        }

        @Override
        public void connectTrialStart(@NonNull DownloadTask downloadTask, @NonNull Map<String, List<String>> requestHeaderFields) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "connectTrialStart downloadTask:" + downloadTask);
            }
        }

        @Override
        public void connectTrialEnd(@NonNull DownloadTask downloadTask, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "connectTrialEnd downloadTask:" + downloadTask + ", responseCode:" + responseCode);
            }
        }

        /**
         * Reached when saved breakpoint data cannot be reused, so the file restarts from byte
         * zero; the cause is logged only.
         */
        @Override
        public void downloadFromBeginning(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo breakpointInfo, @NonNull ResumeFailedCause resumeFailedCause) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "downloadFromBeginning breakpointInfo:" + breakpointInfo + ", resumeFailedCause:" + resumeFailedCause);
            }
        }

        /**
         * Resumes from saved progress; the null check only shapes the log text.
         */
        @Override
        public void downloadFromBreakpoint(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo breakpointInfo) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "downloadFromBreakpoint breakpointInfo:" + (breakpointInfo == null ? "null" : breakpointInfo));
            }
        }

        @Override
        public void connectStart(@NonNull DownloadTask downloadTask, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "connectStart downloadTask:" + downloadTask + ", blockIndex:" + blockIndex);
            }
        }

        @Override
        public void connectEnd(@NonNull DownloadTask downloadTask, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "connectEnd downloadTask:" + downloadTask + ", blockIndex:" + blockIndex + ", responseCode:" + responseCode);
            }
        }

        @Override
        public void fetchStart(@NonNull DownloadTask downloadTask, int blockIndex, long contentLength) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "fetchStart downloadTask:" + downloadTask + ", blockIndex:" + blockIndex + ", contentLength:" + contentLength);
            }
        }

        /**
         * increaseBytes is the size of this chunk, not a running total; nothing here accumulates
         * it, so no progress reaches Listener.
         */
        @Override
        public void fetchProgress(@NonNull DownloadTask downloadTask, int blockIndex, long increaseBytes) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "fetchProgress downloadTask:" + downloadTask + ", blockIndex:" + blockIndex + ", increaseBytes:" + increaseBytes);
            }
        }

        @Override
        public void fetchEnd(@NonNull DownloadTask downloadTask, int blockIndex, long contentLength) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "fetchEnd downloadTask:" + downloadTask + ", blockIndex:" + blockIndex + ", contentLength:" + contentLength);
            }
        }

        /**
         * Gives one outcome per finished task. Only EndCause.COMPLETED counts as success; every
         * other cause, such as CANCELED or ERROR, becomes onDownloadError, and the exception e is
         * logged but not passed on.
         */
        @Override
        public void taskEnd(@NonNull DownloadTask downloadTask, @NonNull EndCause endCause, @Nullable Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "taskEnd endCause:" + endCause + ", e:" + (e == null ? "null" : e));
            }
            if (listener != null) {
                if (endCause == EndCause.COMPLETED) {
                    listener.onDownloadComplete();
                } else {
                    listener.onDownloadError();
                }
            }
        }
    }

    /**
     * Callback pair for a download outcome; for a task that starts, one of the two methods is
     * called once, from taskEnd.
     */
    public interface Listener {

        void onDownloadComplete();

        void onDownloadError();
    }
}
