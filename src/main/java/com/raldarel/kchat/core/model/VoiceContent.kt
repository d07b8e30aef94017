/*
 * Content whose text is the localized string for its fixed language key.
 */
package com.raldarel.kchat.core.model

internal class VoiceContent : LanguageContent("AlriTraChat00100")
