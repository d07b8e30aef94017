package com.raldarel.kchat.core.internal.api.model;

import androidx.core.text.HtmlCompat;

/**
 * TranslateInfo 类用于存储翻译结果的相关信息。
 * 包含翻译成功与否的标志、源语言代码和翻译后的文本。
 */
public class TranslateInfo {
    private boolean success;  // 翻译是否成功的标志
    private String sourLangCode;  // 源语言代码
    private String text;  // 翻译后的文本

    /**
     * 获取翻译后的文本。
     * 文本非空时按 HTML 解析并转换为纯文本。
     *
     * @return 翻译后的文本
     */
    public String getText() {
        // 如果文本不为空且不为空字符串，尝试从 HTML 转换为纯文本
        if(text != null && !text.isEmpty()) {
            // Tags are dropped and entities decoded, so "a &amp; <b>b</b>" yields "a & b". Legacy
            // mode separates block elements with blank lines.
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        }
        // Null or empty text is returned unchanged, without parsing.
        return text;  // 如果文本为空，返回原始文本
    }

    /**
     * 获取原始的翻译文本，不进行 HTML 转换。
     *
     * @return 原始翻译文本
     */
    public String getOriginText() {
        return text;
    }

    /**
     * 获取源语言代码。
     *
     * @return 源语言代码
     */
    public String getSourLang() {
        return sourLangCode;
    }

    /**
     * 判断翻译是否成功。
     *
     * @return 翻译成功与否的标志
     */
    public boolean isSuccess() {
        return success;
    }
}
