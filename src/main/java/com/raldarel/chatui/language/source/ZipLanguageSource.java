/*
 * Reads a language's key=value table out of a zip archive on disk, as the file-backed counterpart
 * of the asset loader. readLanguageBuffer scans every entry and concatenates the text of each one
 * whose lowercased name ends with the lowercased language file name. loadLanguageFromSource then
 * splits that text into lines and keeps the well-formed pairs. A missing path, a missing file or a
 * read error gives an empty or partial result, never an exception.
 */
package com.raldarel.chatui.language.source;

import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.language.Language;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.internal.Util;

public class ZipLanguageSource extends LanguageSource{
    private static final String TAG = "ZipLanguageSource";
    private String languageFilePath;

    public ZipLanguageSource(Language language, String languageFilePath) {
        super(language);
        this.languageFilePath = languageFilePath;
    }

    @Override
    HashMap<String, String> loadLanguageFromSource(Language language) {
        HashMap<String, String> keys = new HashMap<>();
        String content = readLanguageBuffer(language, languageFilePath).toString();
        // Both LF and CRLF line endings are handled, and an empty buffer splits into one empty
        // string, which the isEmpty check below skips.
        String[] lines = content.split("\\r?\\n");
        if (lines.length == 0) {
            return keys;
        }
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                // The same two-part rule as the asset loader applies: extra "=" signs or an empty
                // side drop the line.
                String[] kv = line.trim().split("=");
                if (kv.length == 2 && !TextUtils.isEmpty(kv[0]) && !TextUtils.isEmpty(kv[1])) {
                    keys.put(kv[0].trim(), kv[1].trim());
                }
            }
        }
        return keys;
    }


    private StringBuffer readLanguageBuffer(Language language, String languageFilePath) {
        StringBuffer sBuf = new StringBuffer();
        // With no path or a nonexistent file, the result is an empty buffer and so an empty map.
        if (TextUtils.isEmpty(languageFilePath)) {
            return sBuf;
        }
        File file = new File(languageFilePath);
        if (!file.exists()) {
            return sBuf;
        }
        // Lowercasing both sides makes the match case-insensitive.
        String language_file = getLanguageFile(language).toLowerCase();

        ZipEntry zipEntry = null;
        ZipInputStream zInputStream = null;
        try {
            zInputStream = new ZipInputStream(new FileInputStream(file));
            zipEntry = zInputStream.getNextEntry();
            while (zipEntry != null) {
                String name = zipEntry.getName();
                if (TextUtils.isEmpty(name)) {
                    zipEntry = zInputStream.getNextEntry();
                    continue;
                }

                // Because endsWith is used, an entry inside a folder such as
                // "dir/alritra_<value>.ini" matches. If several entries match, their text is
                // appended one after another.
                if (name.toLowerCase().endsWith(language_file)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    // read returns bytes only of the current entry, so this loop stops at the
                    // entry's end. Bytes are decoded with the platform default charset.
                    while ((len = zInputStream.read(buffer)) > 0) {
                        sBuf.append(new String(buffer, 0, len));
                    }
                }
                zipEntry = zInputStream.getNextEntry();
            }
        } catch (Exception e) {
            // Unlike the asset loader, failures here are always logged, and the text read so far
            // is still returned.
            SDKLog.e(TAG, "readLanguageBuffer", e);
        } finally {
           Util.closeQuietly(zInputStream);
        }
        return sBuf;
    }
}
