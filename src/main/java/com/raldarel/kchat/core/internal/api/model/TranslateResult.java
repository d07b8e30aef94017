package com.raldarel.kchat.core.internal.api.model;

import java.util.List;

/**
 * TranslateResult 类用于存储翻译结果的相关信息。
 * 包含响应码以及翻译后的数据列表。
 */
public class TranslateResult {
    private String code;  // 响应码
    private List<TranslateInfo> data;  // 翻译后的数据列表

    /**
     * 获取翻译后的数据列表。
     *
     * @return 翻译后的数据列表
     */
    public List<TranslateInfo> getData() {
        // May be null, because no default list is assigned; check before iterating.
        return data;
    }
}
