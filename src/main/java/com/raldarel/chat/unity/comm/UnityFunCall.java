/*
 * Lets SDK code invoke named Unity functions, with or without a string argument.
 */
package com.raldarel.chat.unity.comm;

/**
 * 主线程调用Unity的方法接口
 */
public interface UnityFunCall {

    void callVoidFun(String function);

    void callVoidFun(String function, String param);

    String callStringFun(String function);

    String callStringFun(String function, String param);
}
