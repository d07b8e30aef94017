/*
 * Sends chat message text to a remote translation service and writes the results back onto the
 * messages. The public entry points are one manual translation and three automatic paths: a list
 * of messages, a history list and a single new message. The automatic paths first check the global
 * switch, the user setting and the configured channel types, then pick messages that can be
 * auto-translated and have no translation yet. All of them feed the private list translateMessage,
 * which marks each message in progress, sends one signed request, and then either applies the
 * results by position and stores them or marks the whole batch failed. autoTranslateSubject
 * receives the (channelId, channelType) of the batch when work starts and again when it ends, so
 * listeners can refresh. The Retrofit service is built lazily on first use.
 */
package com.raldarel.kchat.core.translate;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.raldarel.chat.common.core.ChatConstUrl;
import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.model.SignInfo;
import com.raldarel.chat.http.HttpManager;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.internal.api.model.TranslateInfo;
import com.raldarel.kchat.core.internal.api.model.TranslateParam;
import com.raldarel.kchat.core.internal.api.model.TranslateResult;
import com.raldarel.kchat.core.internal.api.service.TranslateService;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageDirection;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.MessageTranslateInfo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TranslateManager {
    private static final String TAG = "TranslateManager";
    /**
     * The error end of the fire-and-forget auto-translations: a failure is only logged, the
     * messages having been marked failed upstream.
     */
    private static final Consumer<Throwable> LOG_AUTO_TRANSLATE_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslate err:" + throwable);
            }
        }
    };
    /**
     * Emits the channel id and type of a batch's first message when its translation starts and
     * again when it finishes or fails; being a PublishSubject, it does not replay earlier events
     * to new subscribers.
     */
    private final Subject<Pair<String, Integer>> autoTranslateSubject;
    /**
     * Null until the first getService call; afterwards it is reused for every request.
     */
    private TranslateService service;

    public TranslateManager() {
        autoTranslateSubject = PublishSubject.create();
    }

    /**
     * Synchronized so that concurrent first calls build only one Retrofit instance; once the
     * service is set, later calls return at once.
     */
    private synchronized void initServiceIfNeed() {
        if (service != null) {
            return;
        }
        // Uses the shared HTTP client, Gson for the JSON bodies, and the RxJava2 adapter so that
        // service calls come back as Rx types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ChatConstUrl.getTranslateAddress())
                .client(HttpManager.Companion.getInstance().getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        service = retrofit.create(TranslateService.class);
    }

    private TranslateService getService() {
        initServiceIfNeed();
        return service;
    }

    public Subject<Pair<String, Integer>> getAutoTranslateSubject() {
        return autoTranslateSubject;
    }

    /**
     * Messages are marked in progress as soon as this is called, but the request is only sent when
     * the caller subscribes to the returned Single.
     */
    public Single<Boolean> translateMessage(IMessage message) {
        // to check can translate
        if (!message.getCapability().isCanTranslate()) {
            return Single.just(false);
        }

        // manual translation: auto-translate capability and translated state are not checked
        List<MessageInfo> messages = new ArrayList<>();
        messages.add(message.getMessage());
        return translateMessage(messages);
    }

    /**
     * 自动翻译
     */
    @SuppressLint("CheckResult")
    public void autoTranslate(List<IMessage> beforeMessages) {
        // Automatic translation needs both the server switch and the user's own setting to be on.
        if (!isAutoTranslateEnable()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslate autoTranslate is disable!");
            }
            return;
        }
        if (beforeMessages == null || beforeMessages.isEmpty()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslate messages is null!");
            }
            return;
        }

        // The channel type is read from the first message only, so the whole list is treated as
        // one channel.
        int channelType = beforeMessages.get(0).getChannelType();
        if (!isSupportAutoTranslate(channelType)) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslateHistoryMessage not support channelType: " + channelType);
            }
            return;
        }

        // This is at least 1 here, because isSupportAutoTranslate has already returned false when
        // the chat view count is 0 or less.
        final int viewCount = ChatManager.getInstance().getConfigManager().getConfig().getChatViewCount();
        List<MessageInfo> messages = new ArrayList<>(viewCount);
        // Scans from index 0. With viewCount 3, if entries 2, 5, 6 and 9 qualify, it picks 2, 5
        // and 6 and then stops.
        for (int i = 0; i < beforeMessages.size(); i++) {
            IMessage message = beforeMessages.get(i);
            if (message == null) {
                continue;
            }

            // 收集可自动翻译且未翻译的消息，最多viewCount条
            if (message.getCapability().isCanAutoTranslate() && !message.hasTranslated()) {
                messages.add(message.getMessage());
                if (messages.size() >= viewCount) {
                    break;
                }
            }
        }

        // When nothing qualifies, no request is sent and no subject event is emitted.
        if (messages.isEmpty()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslate canAutoTranslate list is null!");
            }
            return;
        }

        // The request runs on an io thread and the result is logged on the main thread; the
        // subscription is not kept, so it cannot be disposed from here.
        translateMessage(messages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "autoTranslate result:" + result);
                        }
                    }
                }, LOG_AUTO_TRANSLATE_ERROR);
    }

    /**
     * UI界面可见范围内自动翻译
     *
     * @param beforeHistories 历史记录列表
     */
    @SuppressLint("CheckResult")
    public void autoTranslateHistoryMessage(List<MessageInfo> beforeHistories) {
        if (!isAutoTranslateEnable()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslateFromUI auto translate is disable!");
            }
            return;
        }
        if (beforeHistories == null || beforeHistories.isEmpty()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslateHistoryMessage data is null!");
            }
            return;
        }

        int channelType = beforeHistories.get(0).getChannelType();
        // History translation is limited to channel types 1 and 2, and each type must also be in
        // the configured list.
        if (!isSupportAutoTranslateForHistory(channelType) || !isSupportAutoTranslate(channelType)) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslateHistoryMessage not support channelType: " + channelType);
            }
            return;
        }

        // The cap here is the history count, not the chat view count, and it is not checked for a
        // positive value. With a count of 0, the first qualifying message is added and the loop
        // then stops, so one message is still sent.
        final int viewCount = ChatManager.getInstance().getConfigManager().getConfig().getHistoryCount();
        List<MessageInfo> messages = new ArrayList<>();
        for (int i = beforeHistories.size() - 1; i >= 0; i--) {
            MessageInfo info = beforeHistories.get(i);
            // Sent messages are skipped, so only received ones are translated; the collected list
            // ends up newest first.
            if (info == null || info.getDirection() == MessageDirection.SEND) {
                continue;
            }

            IMessage message = info.getMessage();
            // 从最新的收到的消息开始，收集可自动翻译且未翻译的消息，最多viewCount条
            if (message.getCapability().isCanAutoTranslate() && !message.hasTranslated()) {
                messages.add(info);
                if (messages.size() >= viewCount) {
                    break;
                }
            }
        }

        // There is no emptiness check before this call; an empty list makes translateMessage
        // return false at once, so only false is logged.
        translateMessage(messages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "autoTranslate result:" + result);
                        }
                    }
                }, LOG_AUTO_TRANSLATE_ERROR);
    }


    @SuppressLint("CheckResult")
    public void autoTranslateNewMessage(IMessage newMessage) {
        if (!isAutoTranslateEnable()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslateNewMessage auto translate is disable!");
            }
            return;
        }

        // Only the channel-type check applies here, because a single message has no list order or
        // count cap.
        int channelType = newMessage.getChannelType();
        if (!isSupportAutoTranslate(channelType)) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslateHistoryMessage not support channelType: " + channelType);
            }
            return;
        }

        // Both conditions must hold; otherwise the message is only logged and nothing is sent.
        if (newMessage.getCapability().isCanAutoTranslate() && !newMessage.hasTranslated()) {
            List<MessageInfo> messages = new ArrayList<>();
            messages.add(newMessage.getMessage());
            translateMessage(messages).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) {
                            if (SDKLog.isDebugLoggable()) {
                                SDKLog.d(TAG, "autoTranslate result:" + result);
                            }
                        }
                    }, LOG_AUTO_TRANSLATE_ERROR);
        } else {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "autoTranslateHistoryMessage message cannot auto translate or has translated message: " + newMessage);
            }
        }
    }

    /**
     * 上传到服务器进行翻译，返回的翻译结果在回调里面进行后处理
     */
    private Single<Boolean> translateMessage(final List<MessageInfo> messages) {
        // An empty list returns false before any message is marked or any event is emitted.
        if (messages.isEmpty()) {
            return Single.just(false);
        }

        final int appId = ChatCoreManager.getInstance().getAppId();
        final long userId = UserManager.getInstance().getCurrentUser().getUserId();

        List<String> source = new ArrayList<>();
        // Builds the source texts in the same order as messages, so result i belongs to
        // messages.get(i); onTranslateFinish relies on this. Each message is also marked in
        // progress before the request exists.
        for (MessageInfo info : messages) {
            info.getTranslate().updateProgress();
            source.add(info.getContent());
        }

        String channelId = messages.get(0).getChannelId();
        int channelType = messages.get(0).getChannelType();
        // Emitted synchronously at call time, before any subscriber sends the request, so
        // listeners can show the in-progress state.
        autoTranslateSubject.onNext(new Pair<>(channelId, channelType));

        // Captured once and used as the target language of every result, even if the user's
        // language changes before the reply comes back.
        final String currentLanguage = UserManager.getInstance().getCurrentLanguage();
        TranslateParam param = new TranslateParam(appId, currentLanguage, source, userId);
        // SignInfo is built from the app id and the configured server secret; its app id, time and
        // sign go with the request as separate arguments.
        SignInfo signInfo = new SignInfo(String.valueOf(appId), ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        // If the request fails, doOnError marks the batch failed but passes the error on, so for
        // the automatic paths it reaches LOG_AUTO_TRANSLATE_ERROR.
        return getService()
                .translate(signInfo.getAppId(), signInfo.getTime(), signInfo.getSign(), param)
                .observeOn(Schedulers.io())
                .map(new Function<TranslateResult, Boolean>() {
                    @Override
                    public Boolean apply(TranslateResult translateResult) {
                        // handled on the io thread
                        if (translateResult == null || translateResult.getData() == null || translateResult.getData().isEmpty()) {
                            ChatManager.getInstance().getDot().dotTranslateMessage(messages);
                            onTranslateFailed(messages);
                            return false;
                        }

                        // On success the results are applied before getDot().dotTranslateMessage
                        // is called; on failure that call comes first.
                        boolean result = onTranslateFinish(messages, translateResult.getData(), currentLanguage);
                        ChatManager.getInstance().getDot().dotTranslateMessage(messages);
                        return result;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A request that gets no reply fails its messages as an empty reply does,
                        // so none stays marked in progress.
                        onTranslateFailed(messages);
                    }
                });
    }

    /**
     * Needs a non-empty list because the event uses the first message's channel; every caller
     * passes a list that was already non-empty when the request was made.
     */
    private void onTranslateFailed(final List<MessageInfo> messages) {
        for (MessageInfo info : messages) {
            info.getTranslate().updateFailed();
        }

        String channelId = messages.get(0).getChannelId();
        int channelType = messages.get(0).getChannelType();
        autoTranslateSubject.onNext(new Pair<>(channelId, channelType));
    }

    private boolean onTranslateFinish(final List<MessageInfo> messages, final List<TranslateInfo> translateInfoList, String currentLanguage) {
        // Any exception in here is logged and false is returned; no messages are marked failed and
        // no event is emitted.
        try {
            // check size
            int messageSize = messages.size();
            int translateSize = translateInfoList.size();
            // Results are matched to messages by position, so a count mismatch fails the whole
            // batch. For example, 3 messages and 2 results mark all 3 failed and return false.
            if (messageSize != translateSize) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onTranslateFinish message and translate is not eq!");
                }
                onTranslateFailed(messages);
                return false;
            }

            // deal result
            List<MessageInfo> newMessages = new ArrayList<>();
            for (int i = 0; i < translateSize; i++) {
                MessageInfo message = messages.get(i);
                TranslateInfo translateInfo = translateInfoList.get(i);

                // 跳过错误的Translate信息
                if (translateInfo.isSuccess()) {
                    // The source language comes from the result and the target is the language
                    // captured when the request was made.
                    MessageTranslateInfo translate = new MessageTranslateInfo(translateInfo.getSourLang(), currentLanguage, translateInfo.getText());
                    // Only messages whose setTranslate returns true are stored.
                    if (message.setTranslate(translate)) {
                        newMessages.add(message);
                    }
                } else {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "translateInfo failed: " + translateInfo.toString());
                    }
                }
            }

            // save result
            if (!newMessages.isEmpty()) {
                batchUpdateMessages(newMessages);
            }

            // notify UI
            String channelId = messages.get(0).getChannelId();
            int channelType = messages.get(0).getChannelType();
            autoTranslateSubject.onNext(new Pair<>(channelId, channelType));
            return true;
        } catch (Exception e) {
            SDKLog.e(TAG, "onHandlerAutoTranslateResult err:", e);
            return false;
        }
    }

    private void batchUpdateMessages(final List<MessageInfo> messages) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "bachUpdateMessages threadName: " + Thread.currentThread().getName() + ", size: " + messages.size());
            }
            // The whole batch is stored under the channel of its first message.
            MessageInfo info = messages.get(0);
            ChatManager.getInstance().getStore().setTranslates(info.getChannelType(), info.getChannelId(), messages);
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "bachUpdateMessages err: ", e);
            }
        }
    }

    private boolean isAutoTranslateEnable() {
        return SwitchManager.get().isAutoTranslateEnable() && UserManager.getInstance().getSetting().getAutoTranslateSetting();
    }

    private boolean isSupportAutoTranslate(int channelType) {
        // 聊天视图数量未配置时不支持自动翻译
        if (ChatManager.getInstance().getConfigManager().getConfig().getChatViewCount() <= 0) {
            return false;
        }

        // A missing type list means no channel is supported; null entries in it are skipped.
        List<Integer> types = ChatManager.getInstance().getConfigManager().getConfig().getChannelTypeArray();
        if (types == null) {
            return false;
        }

        for (Integer type : types) {
            if (type == null) {
                continue;
            }
            // The Integer is unboxed for the comparison, which is safe because null entries were
            // skipped above.
            if (type == channelType) {
                return true;
            }
        }
        return false;
    }

    private boolean isSupportAutoTranslateForHistory(int channelType) {
        return 1 == channelType || 2 == channelType;
    }

}
