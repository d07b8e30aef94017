/*
 * Builds a translation map for one language, filling any keys it lacks from English. Subclasses
 * supply the raw parsing for a single language, and this class merges the two results and names
 * the file to look for.
 */
package com.raldarel.chatui.language.source;

import com.raldarel.chatui.language.Language;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class LanguageSource {
    protected static final Language DEFAULT = Language.EN;
    private final Language language;

    public LanguageSource(Language language) {
        this.language = language;
    }

    /**
     * The requested language's entries win, and English only adds missing keys; for example {a:X}
     * merged with English {a:Y, b:Z} gives {a:X, b:Z}.
     */
    public Map<String, String> loadLanguage() {
        Map<String, String> mapKey = new HashMap<>();
        // Implementations must return a non-null map, because putAll on null throws.
        Map<String, String> curLan = loadLanguageFromSource(language);
        mapKey.putAll(curLan);
        // When the requested language is already English, the second load is skipped.
        if (DEFAULT != language) {
            Map<String, String> mapDefault = loadLanguageFromSource(DEFAULT);
            Set<Map.Entry<String, String>> entries = mapDefault.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (!mapKey.containsKey(entry.getKey())) {
                    mapKey.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return mapKey;
    }

    /**
     * This is package-private, so only subclasses in this package can implement it.
     */
    abstract Map<String, String> loadLanguageFromSource(Language language);

    /**
     * Both subclasses look up this name: "AlriTra_" + language.value() + ".ini".
     */
    protected static String getLanguageFile(Language language) {
        StringBuilder builder = new StringBuilder();
        builder.append("AlriTra").append("_").append(language.value()).append(".ini");
        return builder.toString();
    }
}
