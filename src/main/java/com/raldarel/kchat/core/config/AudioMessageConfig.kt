/*
 * Holds the voice message recording limit, fixed at sixty seconds.
 */
package com.raldarel.kchat.core.config

/**
 * 语音消息配置
 */
class AudioMessageConfig {
  val maxSeconds: Int

  // 录音最长时长
  init {
    maxSeconds = 60
  }
}
