package com.raldarel.kchat.core.internal.api.model;

import java.util.List;

/**
 * TranslateParam 类用于封装翻译请求的参数信息。
 * 包含应用ID、目标语言、文本列表、用户ID以及是否自动翻译等信息。
 */
public class TranslateParam {
    private final int appId;  // 应用ID
    private final String tarLang;  // 目标语言
    private final List<String> texts;  // 待翻译的文本列表
    private final long userId;  // 用户ID
    /**
     * This is stored as an int, so the request carries 1 or 0 rather than true or false.
     */
    private final int auto;  // 是否自动翻译（1为自动，0为手动）

    /**
     * 构造函数，初始化 TranslateParam 对象但不自动翻译。
     *
     * @param appId    应用ID
     * @param tarLang  目标语言
     * @param texts    待翻译的文本列表
     * @param userId   用户ID
     */
    public TranslateParam(int appId, String tarLang, List<String> texts, long userId) {
        // auto defaults to false, which is stored as 0.
        this(appId, tarLang, texts, userId, false);
    }

    /**
     * 构造函数，初始化 TranslateParam 对象并设置是否自动翻译。
     *
     * @param appId    应用ID
     * @param tarLang  目标语言
     * @param texts    待翻译的文本列表
     * @param userId   用户ID
     * @param auto     是否自动翻译
     */
    public TranslateParam(int appId, String tarLang, List<String> texts, long userId, boolean auto) {
        this.appId = appId;
        this.tarLang = tarLang;
        // Keeps the caller's list, so changes made to it afterwards alter this param. No null or
        // empty check is made.
        this.texts = texts;
        this.userId = userId;
        // Without @SerializedName, these field names are the JSON keys under Gson's default
        // naming.
        this.auto = auto ? 1 : 0;
    }
}
