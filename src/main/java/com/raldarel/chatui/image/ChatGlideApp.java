/*
 * Extends Glide's AppGlideModule as an empty subclass, overriding none of its hooks.
 */
package com.raldarel.chatui.image;

import com.bumptech.glide.module.AppGlideModule;

public class ChatGlideApp extends AppGlideModule {
}
