/*
 * Holds a Unity function name and an optional argument, which the wrappers serialize to JSON for
 * UnitySendMessage.
 */
package com.raldarel.chat.unity.comm;

public class UnityMethodInfo {
    final String methodName;
    final String methodParam;

    public UnityMethodInfo(String methodName) {
        this(methodName, null);
    }

    public UnityMethodInfo(String methodName, String methodParam) {
        this.methodName = methodName;
        this.methodParam = methodParam;
    }
}
