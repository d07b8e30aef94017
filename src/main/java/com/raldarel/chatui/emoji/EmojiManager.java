/*
 * Keeps one process-wide emoji set. It is gathered from a built-in provider and, when remote group
 * data exists, a remote provider. The emojis are indexed by id and one alternation regex is built
 * to find ids in text. install fills the groups, the id map and the pattern; reinstall clears them
 * first and then notifies weakly held listeners. findAllEmojis, isOnlyEmojis and replaceWithImages
 * depend on the current pattern and map. Bitmaps are loaded through Glide or from local resources
 * and cached by id. A per-friend counter in SharedPreferences decides whether a new-emoji tip
 * shows.
 */
package com.raldarel.chatui.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.bumptech.glide.Glide;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.chatui.emoji.impl.ChatEmojiProvider;
import com.raldarel.chatui.emoji.impl.ChatEmojiReplacerImpl;
import com.raldarel.chatui.emoji.impl.ChatRemoteEmojiProvider;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.emoji.model.EmojiGroup;
import com.raldarel.chatui.emoji.model.EmojiRange;
import com.raldarel.chatui.emoji.model.RecentEmoji;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.task.TaskManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * emoji管理类，单例
 * 注意事项:在程序退出时,务必调用 {@link #destroy()}
 */
public class EmojiManager {

    private static final String TAG = "EmojiManager";
    private static final String EMOJI_FILE = "emoji_file";
    private static final String EMOJI_VERSION = "emoji_version_";
    private static final String EMOJI_SHOW_TIME = "emoji_show_time_";
    /**
     * Id of the like emoji. It is always added to the match pattern even if no group contains it,
     * and isLike compares whole messages against it.
     */
    public static final String LIKE = "[awesomeBigger]";

    /**
     * Configured tip version and allowed show count (stored plus one). The current* pair below is
     * the per-friend value read from and written to SharedPreferences.
     */
    private int emojiVersion;
    private int emojiShowTimes;
    private int currentVersion;
    private int currentShowTimes;
    private String regex;
    private static final EmojiReplacer DEFAULT_REPLACER = new ChatEmojiReplacerImpl();
    /**
     * Holds up to 50 bitmaps keyed by emoji id; with the default entry size each bitmap counts as
     * one.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(50);

    /**
     * Holder class: the instance is built on the first getInstance call, and JVM class
     * initialization makes creation happen once.
     */
    private static class Instance {
        public static final EmojiManager instance = new EmojiManager();
    }

    /**
     * Weak references, so registered listeners do not stay alive only through this manager;
     * cleared entries are skipped when notifying.
     */
    private List<WeakReference<EmojiInstallListener>> installListeners = new ArrayList<>();

    /**
     * emoji分组,分为默认分组和自定义分组
     */
    private final List<EmojiGroup> emojis = new ArrayList<>();
    /**
     * 所有可用的emoji
     */
    private final Map<String, Emoji> emojiMap = new LinkedHashMap<>();
    /**
     * 用于匹配emoji的模式,目前为普通正则
     */
    private Pattern emojiPattern;

    private final RecentEmoji recentEmoji;

    private final List<EmojiProvider> providers = new ArrayList<>();

    /**
     * 正则空白字符
     */
    private static final Pattern SPACE_REMOVAL = Pattern.compile("[\\s]");

    /**
     * emoji替换器
     */
    private EmojiReplacer emojiReplacer = new ChatEmojiReplacerImpl();

    public static EmojiManager getInstance() {
        return EmojiManager.Instance.instance;
    }

    /**
     * 构造方法，用于初始化emoji
     */
    private EmojiManager() {
        // Both fields must be set before install, because initEmojiProvider reads remote groups
        // from remoteManager.
        recentEmoji = new RecentEmojiManager(ContextHelper.INSTANCE.getAppContext());
        remoteManager = new RemoteEmojiManager(TaskManager.INSTANCE.getFileHandlerTask(), EmojiManager.this);

        install();
    }

    /**
     * 根据json初始化远程emoji
     */
    public void initEmoji(String informationJson) {
        remoteManager.initEmojisJSON(informationJson);
    }

    public String getEmojiDir() {
        return remoteManager.getEmojiDir();
    }

    private RemoteEmojiManager remoteManager;

    public RemoteEmojiManager getRemoteManager() {
        return remoteManager;
    }

    /**
     * Checks the cache by id first. On a miss, remote files load through Glide and local ones from
     * the chat resources by path. Glide's get() blocks the calling thread until the load ends. Any
     * exception leaves bitmap null, so nothing is cached and null is returned. The local drawable
     * is cast to BitmapDrawable.
     */
    public Bitmap getEmojiBitmap(Context context, Emoji emoji) {
        if(emoji == null) {
            return null;
        }
        Bitmap bitmap = cache.get(emoji.getId());
        if (bitmap != null) {
            return bitmap;
        }

        if (emoji.getFile().isRemote()) {
            try {
                bitmap = Glide.with(context)
                        .asBitmap()
                        .load(emoji.getFile())
                        .submit()
                        .get();
            } catch (Exception e) {

            }
        } else {
            if(bitmap == null) {
                BitmapDrawable drawable = (BitmapDrawable) ChatResources.INSTANCE.getResources().getDrawable(context, emoji.getFile().getPath());
                if(drawable != null) {
                    bitmap = drawable.getBitmap();
                }
            }
        }
        if (bitmap != null) {
            cache.put(emoji.getId(), bitmap);
        }
        return bitmap;
    }

    /**
     * Example: setConfig(3, 2) stores emojiShowTimes 3, so isShowEmojiTip is true while the
     * per-friend count is 0, 1 or 2. The raw count is passed on, where it is only logged.
     */
    public void setConfig(int emojiVersion, int emojiShowTimes) {
        this.emojiVersion = emojiVersion;
        this.emojiShowTimes = emojiShowTimes + 1;
        initEmojiVersion(emojiVersion, emojiShowTimes);
    }

    /**
     * 是否显示emoji提示
     */
    public boolean isShowEmojiTip() {
        // Shows the tip only while the stored version does not exceed the configured one and the
        // count is below the stored limit.
        return currentVersion <= emojiVersion && currentShowTimes < emojiShowTimes;
    }

    /**
     * Each click while the tip is showing raises the count by one and saves it for the current
     * friend; later clicks change nothing.
     */
    public void onEmojiClick() {
        if (!isShowEmojiTip()) {
            return;
        }
        currentShowTimes ++;
        saveEmojiVersion(currentVersion, currentShowTimes);
    }

    /**
     * Appends to the existing lists and map without clearing them, so any caller but the
     * constructor must run release first, as reinstall does. Type 0 groups add their escaped ids
     * to both the pattern and the map. Other groups add ids only to the map, so findEmoji resolves
     * them but they are never found in text. A duplicate id replaces the earlier Emoji in the map.
     * Alternatives are tried in the order appended, so at a given position the first listed id
     * that matches wins.
     */
    private synchronized void install() {
        initEmojiProvider();

        StringBuilder patterSb = new StringBuilder();
        for (final EmojiProvider provider : providers) {
            List<EmojiGroup> emojiGroups = provider.getEmojis();
            for (EmojiGroup emojiGroup : emojiGroups) {
                emojis.add(emojiGroup);
                // 只有类型为0的分组参与正则匹配
                if (emojiGroup.getType() == 0) {
                    for (Emoji emoji : emojiGroup.getEmojis()) {
                        // 对每个emoji id中的正则符号进行转义
                        // 因为id中很有可能含有正则符号
                        patterSb.append(formatRegExp(emoji.getId())).append("|");
                        emojiMap.put(emoji.getId(), emoji);
                    }
                } else {
                    for (Emoji emoji : emojiGroup.getEmojis()) {
                        emojiMap.put(emoji.getId(), emoji);
                    }
                }
            }
        }

        // 点赞,比较特殊，单独处理
        patterSb.append(formatRegExp(LIKE)).append("|");
        // The like id is always appended, so the builder is non-empty here; removing the last
        // character drops the trailing separator.
        if (patterSb.length() > 0) {
            patterSb.deleteCharAt(patterSb.length() - 1);
            regex = patterSb.toString();
            emojiPattern = Pattern.compile(regex);
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "emoji patter regex: " + regex);
            }
        } else {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "emoji patter regex is null.");
            }
        }
    }

    /**
     * 重新安装
     */
    public synchronized void reinstall() {
        // Clearing first keeps groups and map entries from being added twice; listeners are told
        // only after the new pattern exists.
        release();
        install();

        notifyInstallComplete();
    }

    private void notifyInstallComplete() {
        // Called from reinstall while its lock is held. Entries whose listener has been collected
        // are skipped but stay in the list.
        for (WeakReference<EmojiInstallListener> listener: installListeners) {
            EmojiInstallListener installListener = listener != null ? listener.get() : null;
            if (installListener != null) {
                installListener.onInstallComplete();
            }
        }
    }

    public synchronized void addOnInstallListener(EmojiInstallListener listener) {
        // The same listener added twice gets two entries and is notified twice.
        installListeners.add(new WeakReference<>(listener));
    }

    public synchronized void removeOnInstallListener(EmojiInstallListener listener) {
        // WeakReference没有重写equals，需按引用的对象比较
        Iterator<WeakReference<EmojiInstallListener>> iterator = installListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<EmojiInstallListener> reference = iterator.next();
            // Removes every entry whose referent is this listener, so duplicates all go.
            if (reference != null && reference.get() == listener) {
                iterator.remove();
            }
        }
    }

    /**
     * 初始化默认emoji 原生和自定义
     */
    private void initEmojiProvider() {
        // The built-in provider is added first and the remote one second. This fixes group order
        // and lets remote ids replace built-in ones with the same id. An exception is logged only
        // in debug and keeps whatever providers were already added.
        try {
            providers.add(new ChatEmojiProvider("alritra_chat_ui_emoji"));
            if (remoteManager.getRemoteEmojiGroups() != null) {
                providers.add(new ChatRemoteEmojiProvider(remoteManager.getRemoteEmojiGroups()));
            }
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "initEmojiProvider err:", e);
            }
        }
    }

    /**
     * emoji分组
     */
    public List<EmojiGroup> getEmojis() {
        // Returns the live list, which release empties and install refills.
        return emojis;
    }

    /**
     * 最近使用的emoji
     */
    public RecentEmoji getRecentEmoji() {
        return recentEmoji;
    }

    /**
     * 是否支持recentemoji
     */
    public boolean isSupportRecentEmoji() {
        return SwitchManager.get().isRecentEmojiEnable();
    }

    /**
     * 是否显示删除按钮
     */
    public boolean isSupportDeleteEmoji() {
        return SwitchManager.get().isEmojiDeleteEnable();
    }

    /**
     * 是否可以使用emoji
     */
    public boolean isEmojiEnable() {
        // True unless the disable switch is set.
        boolean enable = false;
        if (!SwitchManager.get().isDisableEmoji()) {
            enable = true;
        }
        return enable;
    }

    /**
     * used to replace emojis with spans
     *
     * @param text     text that contains emojis. the original text object will be modified by
     *                 inserting spans
     * @param scale    emoji size scale
     * @param emojiPad pad width
     */
    public void replaceWithImages(final Context context, final Spannable text, final float scale, final float emojiPad) {
        replaceWithImages(context, text, scale, emojiPad, null);
    }

    /**
     * 用于替换emoji图片
     */
    public void replaceWithImages(final Context context, final Spannable text, final float scale, final float emojiPad, RectF rectF) {
        // Delegates to the current replacer and passes the shared default one as a fallback.
        // destroy sets emojiReplacer to null, so this requires that destroy has not run.
        emojiReplacer.replaceWithImages(context, text, scale, emojiPad, rectF, DEFAULT_REPLACER);
    }

    public Pattern getEmojiPattern() {
        return emojiPattern;
    }

    /**
     * Returns ranges in text order. The list is empty when no pattern exists (after release) or
     * the text is empty. A match whose id has no map entry yields no range; the like id does this
     * when no group contains it.
     */
    public List<EmojiRange> findAllEmojis(CharSequence text) {
        List<EmojiRange> emojiRanges = new ArrayList<>();

        if (emojiPattern == null || TextUtils.isEmpty(text)) {
            return emojiRanges;
        }

        final Matcher matcher = emojiPattern.matcher(text);
        while (matcher.find()) {
            // a match may have no emoji in the id map, so guard against that.
            Emoji emoji = findEmoji(text.subSequence(matcher.start(), matcher.end()));
            if (emoji != null) {
                emojiRanges.add(new EmojiRange(matcher.start(), matcher.end(), emoji));
            }
        }

        return emojiRanges;
    }

    public Emoji findEmoji(CharSequence subSequence) {
        // Exact id lookup; only ids placed in the map by install resolve, otherwise null.
        return emojiMap.get(subSequence.toString());
    }


    /**
     * 释放整个emojimanager的资源
     * 程序关闭时调用
     */
    public synchronized void destroy() {
        // Clears groups, map, providers and pattern, then drops the replacer; reinstall rebuilds
        // the data but not the replacer.
        release();

        emojiReplacer = null;
    }

    /**
     * 释放内存
     * 即{@link #reinstall()}时会release自动调用
     */
    private synchronized void release() {
        // regex keeps its last value; only the compiled pattern is cleared. Until install runs
        // again, findAllEmojis returns empty and isOnlyEmojis returns false.
        emojis.clear();
        emojiMap.clear();
        providers.clear();
        emojiPattern = null;
    }

    /**
     * Reads the version and count saved under keys suffixed with the current friend id. If the
     * saved version is older than the configured one, the count resets to 0 and both are saved, so
     * a new version shows the tip again. Example: saved 1 and configured 2 give current 2 with
     * count 0. Any exception is logged and stops at the failing step.
     */
    private void initEmojiVersion(int emojiVersion, int emojiShowTimes) {
        try {
            SharedPreferences sp;
            long friendId = ChatManager.getInstance().getFriendManager().getCurrentFriend().getFriendId();
            sp = ContextHelper.INSTANCE.getAppContext().getSharedPreferences(EMOJI_FILE, Context.MODE_PRIVATE);
            currentVersion = sp.getInt(EMOJI_VERSION + friendId, 0);
            currentShowTimes = sp.getInt(EMOJI_SHOW_TIME + friendId, 0);
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "currentVersion:" + currentVersion +
                        ", currenShowTimes:" + currentShowTimes +
                        ", emojiVersion:" + emojiVersion +
                        ", emojiShowTimes:" + emojiShowTimes);
            }
            if (currentVersion >= emojiVersion) {
                return;
            } else {
                currentVersion = emojiVersion;
                currentShowTimes = 0;
                saveEmojiVersion(emojiVersion, 0);
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "initEmojiVersion err:", e);
        }
    }

    /**
     * apply writes asynchronously. The friend id comes from getCurrentFriendId, a different getter
     * than the one used when reading.
     */
    private void saveEmojiVersion(int version, int showTimes) {
        try {

            long friendId = ChatManager.getInstance().getFriendManager().getCurrentFriendId();
            SharedPreferences sp = ContextHelper.INSTANCE.getAppContext().getSharedPreferences(EMOJI_FILE, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putInt(EMOJI_VERSION + friendId, version);
            e.putInt(EMOJI_SHOW_TIME + friendId, showTimes);
            e.apply();
        } catch (Exception e) {
            SDKLog.e(TAG, "saveEmojiVersion err:", e);
        }
    }

    /**
     * Removes every whitespace character, then sums the lengths of non-overlapping pattern
     * matches. It is true only when they cover all the remaining text. Example: with [a] and [b]
     * in the pattern, "[a] [b]" becomes "[a][b]", length 6, and two 3-character matches give 6.
     * Only the pattern is used, so ids without a map entry still count. Any exception gives false.
     */
    public static boolean isOnlyEmojis(CharSequence message) {
        try {
            if (!EmojiManager.getInstance().isEmojiEnable() || TextUtils.isEmpty(message)) {
                return false;
            }

            final String trimmedMessage = SPACE_REMOVAL.matcher(message).replaceAll(Matcher.quoteReplacement(""));
            Pattern emojiPattern = EmojiManager.getInstance().getEmojiPattern();
            if (emojiPattern == null) {
                return false;
            }

            int length = trimmedMessage.length();
            Matcher matcher = emojiPattern.matcher(trimmedMessage);
            int emojisLength = 0;
            while (matcher.find()) {
                emojisLength += (matcher.end() - matcher.start());
            }
            return length > 0 && length == emojisLength;
        } catch (Exception e) {
            SDKLog.e(TAG, "isOnlyEmojis err:", e);
            return false;
        }
    }

    public static boolean isLike(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        // String.equals is true only for a String argument, so other CharSequence types such as a
        // Spannable give false even with the same characters.
        return LIKE.equals(message);
    }

    /**
     * Backslashes are doubled first, so the backslashes added by later replacements are not
     * escaped again. Example: [smile] becomes \[smile\]. Null or all-whitespace ids are returned
     * unchanged.
     */
    private static String formatRegExp(String str) {
        if (isBlank(str)) {
            return str;
        }

        str = str.replace("\\", "\\\\");
        str = str.replace("*", "\\*");
        str = str.replace("+", "\\+");
        str = str.replace("|", "\\|");
        str = str.replace("{", "\\{");
        str = str.replace("}", "\\}");
        str = str.replace("(", "\\(");
        str = str.replace(")", "\\)");
        str = str.replace("^", "\\^");
        str = str.replace("$", "\\$");
        str = str.replace("[", "\\[");
        str = str.replace("]", "\\]");
        str = str.replace("?", "\\?");
        str = str.replace(",", "\\,");
        str = str.replace(".", "\\.");
        str = str.replace("&", "\\&");
        return str;
    }

    /**
     * True for null, empty, or text made only of whitespace characters.
     */
    private static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;

    }

}
