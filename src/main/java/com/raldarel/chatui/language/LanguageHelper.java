/*
 * Static helpers for comparing language codes, which treat the several spellings of simplified and
 * traditional Chinese as equal. isZhCN and isZhTW each accept four spellings regardless of case,
 * and reject null or empty input. isSameLang builds on them. getOriginalLangByKey normalizes the
 * Chinese spellings before building a "lang_" key for LanguageManager.
 */
package com.raldarel.chatui.language;

import android.text.TextUtils;

public class LanguageHelper { 
	public static String getOriginalLangByKey(String lang) {
		String curLang = "zh_CN";
		// Any simplified spelling becomes zh_CN and any traditional one becomes zh_TW, so
		// "zh-Hant" gives "lang_zh_TW". Other codes pass through unchanged, so null gives
		// "lang_null".
		if (isZhCN(lang)) {
			curLang = "zh_CN";
		} else if (isZhTW(lang)) {
			curLang = "zh_TW";
		} else {
			curLang = lang;
		}
		return LanguageManager.getLangKey("lang_" + curLang);
	}
    /**
     * 判断是否是同样的语言
     * 支持判断中文简体：zh-CN,zh_CN,zh-Hans,zh-CHS
     *            中文繁体：zh-TW,zh_TW,zh-Hant,zh-CHT
     */
    public static boolean isSameLang(String lang, String curLang) {
        // A null or empty value on either side yields false, even when both are empty.
        if (TextUtils.isEmpty(lang) || TextUtils.isEmpty(curLang)) {
        } else if (lang.equalsIgnoreCase(curLang)) {
            return true;
        } else {
            // Different strings still match when both spell the same Chinese script, for example
            // "zh-Hans" and "ZH_CN".
            return isSameZhLang(lang, curLang);
        }
        return false;
    }

    /**
     * 判断是否同为中文
     */
    private static boolean isSameZhLang(String lang, String curLang) {
        if (isZhCN(lang) && isZhCN(curLang)) {
            return true;
        } else if (isZhTW(lang) && isZhTW(curLang)) {
            return true;
        }
        return false;
    }

    /**
     * 是否中文简体
     */
    public static boolean isZhCN(String lang) {
        if (TextUtils.isEmpty(lang)) {
            return false;
        }
        // Case is ignored, so "ZH-hans" also counts.
        if ("zh-CN".equalsIgnoreCase(lang) || "zh_CN".equalsIgnoreCase(lang) || "zh-Hans".equalsIgnoreCase(lang)
                || "zh-CHS".equalsIgnoreCase(lang)) {
            return true;
        }
        return false;
    }

    /**
     * 是否中文繁体
     */
    public static boolean isZhTW(String lang) {
        if (TextUtils.isEmpty(lang)) {
            return false;
        }
        if ("zh-TW".equalsIgnoreCase(lang) || "zh_TW".equalsIgnoreCase(lang) || "zh-Hant".equalsIgnoreCase(lang)
                || "zh-CHT".equalsIgnoreCase(lang)) {
            return true;
        }
        return false;
    }
}
