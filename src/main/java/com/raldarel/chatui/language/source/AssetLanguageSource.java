/*
 * Reads one language's key=value translation table from an app asset; it is the asset-backed
 * loader that LanguageSource.loadLanguage calls for the requested language and again for the
 * English fallback. Each line is trimmed, and only lines that split into exactly two non-empty
 * parts are kept. A read error is logged only when debug logging is on, and the method then
 * returns whatever entries were parsed before it.
 */
package com.raldarel.chatui.language.source;

import android.content.Context;
import android.text.TextUtils;

import com.raldarel.chat.common.helper.IOUtils;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.language.Language;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class AssetLanguageSource extends LanguageSource {
    private static final String TAG = "AssetLanguageSource";
    private Context context;

    public AssetLanguageSource(Context context, Language language) {
        super(language);
        this.context = context;
    }

    @Override
    Map<String, String> loadLanguageFromSource(Language language) {
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        Map<String, String> keys = new HashMap<>();
        try {
            String filePath = getLanguageFile(language);
            // The asset name comes from getLanguageFile and is looked up at the root of the app's
            // assets, for example "AlriTra_" + language.value() + ".ini".
            reader = new InputStreamReader(context.getResources().getAssets().open(filePath));
            bufferedReader = new BufferedReader(reader);
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();
                if (line == null || line.isEmpty()) {
                    continue;
                }
                // Splitting on every "=" means "a=b=c" gives three parts and is skipped, "a="
                // gives one part and is skipped, and "=b" fails the empty-key check.
                String[] kv = line.trim().split("=");
                if (kv.length == 2 && !TextUtils.isEmpty(kv[0]) && !TextUtils.isEmpty(kv[1])) {
                    keys.put(kv[0].trim(), kv[1].trim());
                }
            }
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "loadAssetLanguage err:", e);
            }
        } finally {
            // Both wrappers are closed quietly, so a null reader after a failed open, or closing
            // one stream twice, raises nothing.
            IOUtils.closeQuietly(reader);
            IOUtils.closeQuietly(bufferedReader);
        }
        return keys;
    }
}
