/*
 * Declares the per-account storage operations: three integer values (image cache version, DB
 * upload version, auto-translate setting), two string values (emoji and config), and cache
 * directory lookup. Each operation takes an Android Context to reach the underlying storage.
 */
package com.raldarel.kchat.core.persistence;

import android.content.Context;

import java.io.File;

public interface Persistence {

    void putImageCacheVersion(Context context, int version);

    int getImageCacheVersion(Context context);

    void putDBUploadVersion(Context context, int version);

    int getDBUploadVersion(Context context);

    void putUserAutoTranslateSetting(Context context, int setting);

    int getUserAutoTranslateSetting(Context context);

    File getCacheDir(Context context);
    File getUserCacheDir(Context context);

    String getEmoji(Context context);

    void putEmoji(Context context, String emoji);

    String getConfig(Context context);

    void putConfig(Context context, String config);
}
