/*
 * Keeps account-scoped values in a private SharedPreferences file named after the account id, and
 * places a per-account subdirectory inside the app's cache directory. Writes go through apply(),
 * and getters fall back to fixed defaults when a key was never written: 0 for the versions, -1 for
 * auto-translate, and null for the strings. A null or empty account id maps to a shared fallback
 * name, so all such callers read and write the same file.
 */
package com.raldarel.kchat.core.persistence.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.raldarel.kchat.core.persistence.Persistence;

import java.io.File;

public class PersistenceImpl implements Persistence {

    private static final String IMAGE_CACHE_VERSION = "image_cache_version";
    private static final String DB_UPLOAD_VERSION = "db_upload_version";
    private static final String AUTO_TRANSLATE_SETTING = "user_auto_translate_setting";
    private static final String EMOJI_JSON = "emoji_json";
    private static final String CONFIG_JSON = "config_json";

    private static final String UNKNOWN = "unknownUser";
    private static final String CHAT_STORE = "%s.chat.store";
    private static final String CHAT_CACHE = "%s.chat.cache";
    /**
     * SharedPreferences file name for this account, fixed at construction.
     */
    private String mStoreName;
    /**
     * Name of this account's subdirectory under the cache directory, fixed at construction.
     */
    private String mCacheName;

    public PersistenceImpl(String accountId) {
        // For example, id "abc" gives "abc.chat.store" and "abc.chat.cache". A null or "" id gives
        // "unknownUser.chat.store" and "unknownUser.chat.cache".
        mStoreName = String.format(CHAT_STORE, TextUtils.isEmpty(accountId) ? UNKNOWN : accountId);
        mCacheName = String.format(CHAT_CACHE, TextUtils.isEmpty(accountId) ? UNKNOWN : accountId);
    }

    @Override
    public void putImageCacheVersion(Context context, int version) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A read right after this put already sees the new value.
        getStoreSP(context, mStoreName).edit().putInt(IMAGE_CACHE_VERSION, version).apply();
    }

    @Override
    public int getImageCacheVersion(Context context) {
        return getStoreSP(context, mStoreName).getInt(IMAGE_CACHE_VERSION, 0);
    }

    @Override
    public void putDBUploadVersion(Context context, int version) {
        getStoreSP(context, mStoreName).edit().putInt(DB_UPLOAD_VERSION, version).apply();
    }

    @Override
    public int getDBUploadVersion(Context context) {
        return getStoreSP(context, mStoreName).getInt(DB_UPLOAD_VERSION, 0);
    }

    @Override
    public void putUserAutoTranslateSetting(Context context, int autoTranslate) {
        getStoreSP(context, mStoreName).edit().putInt(AUTO_TRANSLATE_SETTING, autoTranslate).apply();
    }

    @Override
    public int getUserAutoTranslateSetting(Context context) {
        // The default of -1 lets callers tell "never set" apart from a stored 0.
        return getStoreSP(context, mStoreName).getInt(AUTO_TRANSLATE_SETTING, -1);
    }

    private static SharedPreferences getStoreSP(Context context, String storeName) {
        // Android caches SharedPreferences instances by name, so calling this on every get or put
        // does not reload the file each time.
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    @Override
    public File getCacheDir(Context context) {
        File cacheDir;
        // External cache is used only when storage is mounted and the directory exists or can be
        // created. In every other case, including getExternalCacheDir() returning null, the
        // internal cache dir is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = context.getExternalCacheDir();
            if (cacheDir != null && (cacheDir.exists() || cacheDir.mkdirs())) {
                return cacheDir;
            }
        }
        return context.getCacheDir();
    }

    @Override
    public File getUserCacheDir(Context context) {
        // Only builds the path. The directory is not created here, so callers must create it
        // before writing into it.
        return new File(getCacheDir(context), mCacheName);
    }

    @Override
    public String getEmoji(Context context) {
        return getStoreSP(context, mStoreName).getString(EMOJI_JSON, null);
    }

    @Override
    public void putEmoji(Context context, String emoji) {
        getStoreSP(context, mStoreName).edit().putString(EMOJI_JSON, emoji).apply();
    }

    @Override
    public String getConfig(Context context) {
        return getStoreSP(context, mStoreName).getString(CONFIG_JSON, null);
    }

    @Override
    public void putConfig(Context context, String config) {
        getStoreSP(context, mStoreName).edit().putString(CONFIG_JSON, config).apply();
    }
}
