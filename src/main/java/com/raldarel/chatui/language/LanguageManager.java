/*
 * Resolves text keys into strings for the chosen language through a process-wide singleton.
 * loadLanguage records the language and tells ChatResources, then on a pool thread merges a zip
 * source with an asset source and posts the result to the main thread. There refreshCache replaces
 * the map and fires ChatEventManager's language change. The static getLangKey methods read that
 * map when it is valid, otherwise app resources, then the game cache, and finally fall back to the
 * key.
 */
package com.raldarel.chatui.language;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.chatui.language.source.AssetLanguageSource;
import com.raldarel.chatui.language.source.ZipLanguageSource;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.event.LanguageEvent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多语言管理类
 */
public class LanguageManager {

    private static final String TAG = "LanguageManager";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * ConcurrentHashMap because lookups may run on any thread while refreshCache rewrites it on
     * the main thread; a ConcurrentHashMap throws on a null value, so a merged entry with null
     * text fails in putAll.
     */
    private final Map<String, String> mLanguageMap = new ConcurrentHashMap<>();

    private final GameLanguageCache mGameCache = new GameLanguageCache();

    private final Subject<LanguageEvent> mSubject = PublishSubject.create();

    /**
     * 当前语言
     */
    private volatile Language mLanguage;

    /**
     * False from the start of loadLanguage until refreshCache finishes; while false, lookups skip
     * the map and go to app resources.
     */
    private volatile boolean mCacheValid;

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return Instance.instance;
    }

    /**
     * Holder class: the JVM builds the instance once, on the first getInstance call, with no
     * explicit locking.
     */
    private static class Instance {
        public static final LanguageManager instance = new LanguageManager();
    }

    public Subject<LanguageEvent> getSubject() {
        return mSubject;
    }

    public void initLanguage(final Context context, final String language, final String languageFile) {
        loadLanguage(context, Language.from(language), languageFile);
    }

    public Language getLanguage() {
        return mLanguage;
    }

    public void changeLanguage(final Context context, final String lang, final String languageFile) {
        if (TextUtils.isEmpty(lang)) {
            return;
        }
        Language language = Language.from(lang);
        // An equal Language value means no reload, so asking for the current language skips the
        // background work.
        if (language != mLanguage) {
            loadLanguage(context, language, languageFile);
        }
    }

    /**
     * 加载指定的语言
     *
     * @param context          context对象
     * @param language         语言类型
     * @param languageFileName 语言包文件名称
     */
    private void loadLanguage(final Context context, final Language language, final String languageFileName) {
        // Invalidating before switching mLanguage keeps lookups from serving the old language's
        // map as the new one.
        mCacheValid = false;
        mLanguage = language;
        //通知语言更改
        ChatResources.INSTANCE.onConfigChange(language);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                loadLanguageFromSource(context, language, languageFileName);
            }
        });
    }

    private void loadLanguageFromSource(final Context context, final Language language, final String languageFileName) {

        final Map<String, String> zipLanguageMap = new ZipLanguageSource(language, languageFileName).loadLanguage();
        final Map<String, String> assetsLanguageMap = new AssetLanguageSource(context, language).loadLanguage();

        // Zip entries win, and an asset entry is added only when the zip map lacks its key: zip
        // {a=1} with assets {a=2, b=3} gives {a=1, b=3}.
        for (Map.Entry<String, String> entry : assetsLanguageMap.entrySet()) {
            if (!zipLanguageMap.containsKey(entry.getKey())) {
                zipLanguageMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The merge ends on the pool thread; posting moves the map swap and the change event onto
        // the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshCache(zipLanguageMap);
            }
        });
    }

    private String getLangByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String langString = null;
        try {
            // If refreshCache clears the map between containsKey and get, get yields null, which
            // the empty check below passes on to the game cache.
            if (mCacheValid && mLanguageMap.containsKey(key)) {
                langString = mLanguageMap.get(key);
            } else {
                langString = getLangByKeyFromResources(key);
            }
            if (TextUtils.isEmpty(langString)) {
                langString = getDialogFromGame(key);
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "getLangKey", e);
        }
        // Only null falls back to the key itself; an empty string from the game cache is returned
        // as empty.
        return langString != null ? langString : key;
    }

    private String getLangByKey(String key, String param1) {
        String langString = getLangByKey(key);
        if (TextUtils.isEmpty(langString)) {
            return "";
        }
        param1 = param1 == null ? "" : param1;
        // String.replace swaps every occurrence, so "a {0} b {0}" with "x" gives "a x b x"; a null
        // argument has already become an empty string.
        return langString.replace("{0}", param1);
    }

    private String getLangByKey(String key, String param1, String param2) {
        String langString = getLangByKey(key);
        if (TextUtils.isEmpty(langString)) {
            return "";
        }
        param1 = param1 == null ? "" : param1;
        param2 = param2 == null ? "" : param2;
        return langString.replace("{0}", param1).replace("{1}", param2);
    }


    private void refreshCache(Map<String, String> map) {
        mLanguageMap.clear();
        // Both caches are cleared together so neither keeps text from the previous language.
        mGameCache.clear();

        mLanguageMap.putAll(map);

        mCacheValid = true;
        // Fired only after mCacheValid is set, so listeners that read keys see the new map.
        ChatEventManager.Companion.getInstance().onLanguageChange();
    }


    /**
     * 从游戏语言缓存中取key对应的文本
     *
     * @param key key
     * @return string
     */
    public String getDialogFromGame(String key) {
        return mGameCache.getDialogFromGame(key);
    }

    private String getLangByKeyFromResources(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            return ChatResources.INSTANCE.getResources().getString(ContextHelper.INSTANCE.getAppContext(), key);
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "getLangByKeyFromResources err:", e);
            }
        }
        return "";
    }

    // 类型1返回原文, 类型2把文本当作key翻译
    public static String getTextByType(String orignText, int lang_type) {
        // Null or empty text comes back unchanged, and any lang_type other than 2 returns the text
        // as is.
        if (TextUtils.isEmpty(orignText)) {
            return orignText;
        }
        if (lang_type == 1) {
            return orignText;
        } else if (lang_type == 2) {
            return getLangKey(orignText);
        }
        return orignText;
    }

    public static String getLangKey(String key) {
        return getInstance().getLangByKey(key);
    }

    public static String getLangKey(String key, String param1) {
        return getInstance().getLangByKey(key, param1);
    }

    public static String getLangKey(String key, String param1, String param2) {
        return getInstance().getLangByKey(key, param1, param2);
    }
}
