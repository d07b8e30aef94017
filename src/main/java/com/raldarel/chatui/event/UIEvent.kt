package com.raldarel.chatui.event

/**
 * 通过 ChatUIEventManager 分发的 UI 事件
 */
interface UIEvent
