package com.raldarel.kchat.core.model

/**
 * Content for show type 2 whose main, conversation and float text is one fixed language-keyed
 * string.
 */
internal class ImageContent : LanguageContent("AlriTraChat00176")
