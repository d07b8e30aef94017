/*
 * Decides whether an outgoing message is blocked, and shows a toast with the reason whenever it
 * blocks one. The checks run in this order: a local mute with tip type 2, then content repeated in
 * the same channel (only when the repeat switch is on), then per-channel-type config limits. Those
 * limits are the minimum interval in seconds, the minimum user level, blank content and the
 * maximum length. Two concurrent maps hold the state: the last send time per channel type in
 * elapsedRealtime milliseconds, and the last content per channel. destroy clears both maps.
 */
package com.raldarel.kchat.core.sender;

import android.os.SystemClock;
import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.kchat.core.config.ChatConfig;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelKey;
import com.raldarel.kchat.core.model.UserLocalMute;
import com.raldarel.kchat.core.model.UserMuteSetting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SendFilter {

    private static final String TAG = "SendFilter";

    /**
     * 房间发言频率
     */
    private final Map<Integer, Long> mLastSendTime = new ConcurrentHashMap<>();

    /**
     * 记录发出的消息
     */
    private final Map<ChannelKey, String> mContentMap = new ConcurrentHashMap<>();

    /**
     * The default stamp uses elapsedRealtime, which is the clock filterLimit reads, so stored
     * times and the current time can be compared.
     */
    public void putLastSendTime(int channelType) {
        putLastSendTime(channelType, SystemClock.elapsedRealtime());
    }

    public void putLastSendTime(int channelType, long sendTime) {
        mLastSendTime.put(channelType, sendTime);
    }

    public long getLastSendTime(int channelType) {
        Long time = mLastSendTime.get(channelType);
        // With no recorded time the result is 0, so the interval becomes the whole uptime in
        // seconds and the frequency check normally passes.
        return time == null ? 0 : time;
    }

    /**
     * @return true 拦截，false 放行
     */
    public boolean filter(String message, String channelId, int channelType) {
        if (filterUserLocalMute()) return true;
        // The repeat check stores the content before the limit checks run. A message blocked by
        // frequency or length therefore still becomes the channel's previous content, and an
        // identical retry is then blocked as a repeat.
        if (filterSameContent(channelId, channelType, message)) return true;
        return filterLimit(message, channelType, getLastSendTime(channelType));
    }

    private boolean filterLimit(String message, int channelType, long lastSendTime) {
        ChatConfig config = ChatManager.getInstance().getConfigManager().getConfig();

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendLimit channelType: " + channelType);
        }

        // same clock as the stored send times
        long currentTime = SystemClock.elapsedRealtime();
        // Integer division truncates. For example, a last send at 10,000 ms and a current time of
        // 14,900 ms give an interval of 4; with a frequency of 5 the message is blocked and the
        // toast shows 1.
        long interval = (currentTime - lastSendTime) / 1000;
        if (SDKLog.isDebugLoggable()) SDKLog.d(TAG, "interval: " + interval + ", lastSendTime: " + lastSendTime);

        // 服务端发言频率设置的是秒,所以这里也是 s 不是 ms
        int frequency = config.getFrequency(channelType);
        // A frequency of 0 or less turns the interval limit off for that channel type.
        if (frequency > 0 && interval < frequency) {
            CustomToast.showShort(LanguageManager.getLangKey("CHAT_SPEAK_HINT", "" + (frequency - interval)));
            return true;
        }
        int userLevel = UserManager.getInstance().getCurrentUser().getLevel();
        int lordLevel = config.getLordLevel(channelType);
        if (userLevel < lordLevel) {
            CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00015", "" + lordLevel));
            return true;
        }
        // message must not be null, because trim is called on it directly.
        if (TextUtils.isEmpty(message.trim())) {
            // 去除前后空格后为空不允许发送
            CustomToast.showShort(LanguageManager.getLangKey("105356"));
            return true;
        }
        int messageCount = config.getCharacterCount(channelType);
        // Length counts UTF-16 chars. For example, with a limit of 100, a text of 101 chars is
        // blocked and the toast shows 100.
        if (message.length() > messageCount) {
            CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00054", "" + messageCount));
            return true;
        }
        return false;
    }

    /**
     * user local mute
     */
    private boolean filterUserLocalMute() {
        UserMuteSetting setting = UserManager.getInstance().getMuteSetting();
        if (setting == null || setting.getLocalMute() == null) {
            return false;
        }
        UserLocalMute mute = setting.getLocalMute();
        // Only tip type 2 blocks the send; a muted setting with any other tip type lets the
        // message through here.
        if (mute != null && mute.getMute() && mute.getTipType() == 2) {
            CustomToast.showShort(mute.getTip());
            return true;
        }
        return false;
    }

    /**
     * 重复发言过滤
     */
    private boolean filterSameContent(String channelId, int channelType, String content) {
        if (SwitchManager.get().isDenyRepeatMessage()) {
            ChannelKey channelKey = new ChannelKey(channelId, channelType);
            // put replaces the stored content before the comparison, so the map always holds the
            // latest attempt, whether or not it was blocked.
            String previousMsg = mContentMap.put(channelKey, content);
            if (previousMsg != null && previousMsg.equals(content)) {
                CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00234"));
                return true;
            }
        }
        return false;
    }

    public void destroy() {
        mLastSendTime.clear();
        mContentMap.clear();
    }

}
