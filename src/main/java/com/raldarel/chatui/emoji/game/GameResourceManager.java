/*
 * Loads game resource groups from its providers, builds one regular expression from the ids of
 * every emoji in type-5 groups, and uses it to find those ids in text. The singleton constructor
 * first registers the providers and then runs install, which fills the group list, the id-to-emoji
 * map and the compiled pattern. release empties all three, and reinstall runs release then
 * install. findAllGameResource runs the pattern over text and maps each hit back through the id
 * map. The replaceWithImages overloads pass the text to GameResourceReplacerImpl, which calls back
 * into findAllGameResource.
 */
package com.raldarel.chatui.emoji.game;

import android.content.Context;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.emoji.EmojiProvider;
import com.raldarel.chatui.emoji.EmojiReplacer;
import com.raldarel.chatui.emoji.impl.BaseEmojiProvider;
import com.raldarel.chatui.emoji.impl.ChatEmojiReplacerImpl;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.emoji.model.EmojiGroup;
import com.raldarel.chatui.emoji.model.EmojiRange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 游戏插件资源管理器
 */
public class GameResourceManager {

    private static final String TAG = "GameResourceManager";
    /**
     * Passed to the game replacer as its defaultReplacer argument; one shared instance serves
     * every call.
     */
    private static final ChatEmojiReplacerImpl DEFAULT_REPLACER = new ChatEmojiReplacerImpl();
    /**
     * Holds every group from every provider, whatever its type; only type-5 groups feed the map
     * and the pattern.
     */
    private List<EmojiGroup> gameResources = new ArrayList<>();
    /**
     * Keyed by emoji id, in provider and group order, which is also the order of the alternatives
     * in the pattern.
     */
    private Map<String, Emoji> gameResourcesMap = new LinkedHashMap<>();
    /**
     * Null until install finds at least one type-5 emoji, and null again after release; while it
     * is null, findAllGameResource returns an empty list.
     */
    private Pattern gameResourcePattern;
    /**
     * Filled once in the constructor and never cleared, so reinstall reloads from the same
     * providers.
     */
    private List<EmojiProvider> providers = new ArrayList<>();

    private EmojiReplacer gameResourceReplacer = new GameResourceReplacerImpl();

    /**
     * The holder class is loaded only on the first call, so the instance is built lazily and class
     * initialization builds it once.
     */
    public static GameResourceManager getInstance() {
        return Instance.instance ;
    }

    private static class Instance {
        public static final GameResourceManager instance = new GameResourceManager();
    }

    private GameResourceManager() {
        // Providers must be registered before install runs, because install reads them.
        initGameResourceProvider();
        install();
    }

    /**
     * 插入资源数据，形成正则表达式
     */
    private synchronized void install() {
        StringBuilder gameResourceRegex = new StringBuilder();
        for (EmojiProvider provider : providers) {
            List<EmojiGroup> gameResources = provider.getEmojis();
            // Each install appends to the list and the map, so they must be cleared first, as
            // reinstall does through release, to avoid duplicate groups.
            for (EmojiGroup group : gameResources) {
                this.gameResources.add(group);
                if (group.getType() == 5) {// 游戏资源type
                    for (Object o : group.getEmojis()) {
                        if (o instanceof Emoji) {
                            Emoji emoji = (Emoji) o;
                            // Each id is escaped so it matches literally and is followed by a
                            // separator; for example, ids "a" and "b" build "a|b|".
                            gameResourceRegex.append(formatRegExp(emoji.getId()))
                                    .append("|");
                            this.gameResourcesMap.put(emoji.getId(), emoji);
                        }
                    }
                }
            }
        }
        if (gameResourceRegex.length() > 0) {
            // Drops the trailing separator, turning "a|b|" into "a|b". At a given position the
            // first listed alternative that matches wins, so when one id is a prefix of another,
            // the one added earlier is matched.
            gameResourceRegex.deleteCharAt(gameResourceRegex.length() - 1);

            String gameResourceRegexStr = gameResourceRegex.toString();
            gameResourcePattern = Pattern.compile(gameResourceRegexStr);
            if (SDKLog.isDebugLoggable())
                SDKLog.d(TAG, "game resource patter regex: " + gameResourceRegexStr);
        } else {
            if (SDKLog.isDebugLoggable())
                SDKLog.d(TAG, "game resource patter regex is null.");
        }
    }

    /**
     * 重新安装表情，如有表情更新，可以通过调用这个方法使表情生效
     */
    public synchronized void reinstall() {
        // Clearing first stops install from appending to the old groups and map.
        release();
        install();
    }

    /**
     * 初始化表情Provider
     */
    private void initGameResourceProvider() {
        try {
            // Any exception while building the provider is logged and swallowed, which leaves the
            // provider list empty so install compiles no pattern.
            if (isGameResEnable()) {
                providers.add(new GameResourceProvider(BaseEmojiProvider.DEFAULT_GAME_RESOURCE));
            }
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable())
                SDKLog.d(TAG, "initGameResourceProvider err:", e);
        }
    }

    /**
     * 是否开启游戏资源
     */
    public boolean isGameResEnable() {
        // Always true, so the game resource provider is registered on every construction.
        return true;
    }


    /**
     * @return 游戏中的资源
     */
    public List<EmojiGroup> getGameResources() {
        // Returns the live list, not a copy; release clears it in place.
        return gameResources;
    }


    public void replaceWithImages(Context context, SpannableStringBuilder body, float size,
            float paddingLeft) {
        replaceWithImages(context, body, size, paddingLeft, null);
    }

    public void replaceWithImages(Context context, SpannableStringBuilder body, float size,
            float paddingLeft, RectF padding) {
        // Passes the text to the replacer, which reads only padding's left and right; a null
        // padding gives spans with zero padding on both sides.
        gameResourceReplacer.replaceWithImages(context, body, size, paddingLeft, padding, DEFAULT_REPLACER);
    }

    public void replaceWithImages(Context context, Spannable body, float size, float paddingLeft) {
        replaceWithImages(context, body, size, paddingLeft, null);
    }

    public void replaceWithImages(Context context, Spannable body, float size, float paddingLeft,
            RectF padding) {
        gameResourceReplacer.replaceWithImages(context, body, size, paddingLeft, padding, DEFAULT_REPLACER);
    }

    /**
     * @return 获取Emoji正则表达式
     */
    Pattern getEmojiPattern() {
        return gameResourcePattern;
    }

    /**
     * 找到字符串中所有的Emoji
     */
    public List<EmojiRange> findAllGameResource(CharSequence text) {
        List<EmojiRange> list = new ArrayList<EmojiRange>();
        // Nothing can match when no type-5 emoji is installed or the pattern has been released.
        if (this.gameResourcePattern == null) {
            return list;
        }
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        Matcher matcher = gameResourcePattern.matcher(text);
        // find scans left to right and resumes after each match, so the ranges come back in text
        // order and never overlap.
        while (matcher.find()) {
            CharSequence emoji = text.subSequence(matcher.start(), matcher.end());
            Emoji item = findEmoji(emoji);
            // Only hits whose text is a key in the id map become ranges; end is exclusive, as
            // Matcher reports it.
            if (item != null) {
                list.add(new EmojiRange(matcher.start(), matcher.end(), item));
            }
        }
        return list;
    }

    /**
     * 找到Emoji
     *
     * @return 如果找到则返回找到的Emoji, 否则返回null
     */
    private Emoji findEmoji(CharSequence text) {
        return gameResourcesMap.get(text.toString());
    }

    /**
     * Destroy
     */
    public synchronized void destroy() {
        release();
        // Besides clearing the data, destroy also drops the replacer; reinstall rebuilds the data
        // but does not recreate the replacer.
        gameResourceReplacer = null;
    }

    /**
     * Release
     */
    private synchronized void release() {
        gameResources.clear();
        gameResourcesMap.clear();
        gameResourcePattern = null;
    }

    /**
     * Escapes regex metacharacters with a backslash so an id matches literally; null or blank ids
     * are returned unchanged.
     */
    private static String formatRegExp(String pattern) {
        if (isBlank(pattern))
            return pattern;
        // Backslashes are doubled first; if this step came later, the backslashes added by the
        // other replacements would be doubled too. For example, "a.b" becomes "a\.b".
        pattern = pattern.replace("\\", "\\\\");
        pattern = pattern.replace("*", "\\*");
        pattern = pattern.replace("+", "\\+");
        pattern = pattern.replace("|", "\\|");
        pattern = pattern.replace("{", "\\{");
        pattern = pattern.replace("}", "\\}");
        pattern = pattern.replace("(", "\\(");
        pattern = pattern.replace(")", "\\)");
        pattern = pattern.replace("^", "\\^");
        pattern = pattern.replace("$", "\\$");
        pattern = pattern.replace("[", "\\[");
        pattern = pattern.replace("]", "\\]");
        pattern = pattern.replace("?", "\\?");
        pattern = pattern.replace(",", "\\,");
        pattern = pattern.replace(".", "\\.");
        pattern = pattern.replace("&", "\\&");
        return pattern;
    }

    /**
     * Returns true for null, empty or whitespace-only strings, testing each char with
     * Character.isWhitespace.
     */
    private static boolean isBlank(String str) {
        if (str == null)
            return true;
        int len = str.length();
        if (len == 0)
            return true;
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i)))
                return false;
        }
        return true;
    }

}
