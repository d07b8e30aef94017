package com.raldarel.kchat.core.internal.api.service;

import com.raldarel.kchat.core.internal.api.model.TranslateParam;
import com.raldarel.kchat.core.internal.api.model.TranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * TranslateService 接口定义了与翻译相关的 API 接口。
 * 该接口提供文本翻译功能。
 */
public interface TranslateService {

    /**
     * 翻译文本的 API 调用。
     *
     * @param appId    用于标识客户端的应用 ID
     * @param timestamp  时间戳
     * @param sign       签名
     * @param params     翻译请求的参数，包含目标语言和待翻译的内容等信息
     * @return 返回一个 Single 对象，包含 TranslateResult 翻译结果
     */
    @POST("translate")  // 使用 POST 请求调用该方法
    Single<TranslateResult> translate(
            @Query("a") String appId,    // 应用 ID，通过查询参数传递
            @Query("t") long timestamp,    // 时间戳，通过查询参数传递
            @Query("s") String sign,       // 签名，通过查询参数传递
            @Body TranslateParam params    // 请求体，包含翻译的文本数据
    );
}
