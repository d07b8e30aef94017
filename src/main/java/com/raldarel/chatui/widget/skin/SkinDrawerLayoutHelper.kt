/*
 * Reads skinnable resource ids for a DrawerLayout from its attributes and pushes the matching
 * drawables and action bar size to it. loadFromAttributes must run first to fill in the ids, and
 * it ends by calling applySkin. applySkin runs again on each skin change and reloads every part
 * from ChatResources. An attribute that is absent leaves its id at 0, and applySkin then leaves
 * that part of the view as it is.
 */
package com.raldarel.chatui.widget.skin

import android.util.AttributeSet
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.widget.drawer.DrawerLayout
import skin.support.widget.SkinCompatHelper

internal class SkinDrawerLayoutHelper(private val view: DrawerLayout) : SkinCompatHelper() {
    private var actionBarBackgroundResId = 0
    /**
     * These are resource ids of dimensions for the action bar width and height. They are applied
     * only as a pair.
     */
    private var actionBarWidthResId = 0
    private var actionBarHeightResId = 0
    private var drawerBackgroundResId = 0
    private var contentBackgroundResId = 0
    private var shadowStartResId = 0
    private var shadowEndResId = 0
    private var shadowLeftResId = 0
    private var shadowRightResId = 0
    private var shadowLeftResolvedResId = 0
    private var shadowRightResolvedResId = 0
    private var statusBarBackgroundResId = 0

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.DrawerLayout, defStyleAttr, 0)
        try {
            if (a.hasValue(R.styleable.DrawerLayout_actionBarBackground)) {
                actionBarBackgroundResId = a.getResourceId(R.styleable.DrawerLayout_actionBarBackground, 0)
            }
            if (a.hasValue(R.styleable.DrawerLayout_actionBarWidth)) {
                actionBarWidthResId = a.getResourceId(R.styleable.DrawerLayout_actionBarWidth, 0)
            }
            if (a.hasValue(R.styleable.DrawerLayout_actionBarHeight)) {
                actionBarHeightResId = a.getResourceId(R.styleable.DrawerLayout_actionBarHeight, 0)
            }
            if (a.hasValue(R.styleable.DrawerLayout_drawerBackground)) {
                drawerBackgroundResId = a.getResourceId(R.styleable.DrawerLayout_drawerBackground, 0)
            }
            if (a.hasValue(R.styleable.DrawerLayout_contentBackground)) {
                contentBackgroundResId = a.getResourceId(R.styleable.DrawerLayout_contentBackground, 0)
            }
        } finally {
            a.recycle()
        }
        applySkin()
    }

    override fun applySkin() {
        // The checked id is stored back, so each later skin change starts from the checked value.
        actionBarBackgroundResId = checkResourceId(actionBarBackgroundResId)
        if (actionBarBackgroundResId != 0) {
            view.setActionBarBackgroundDrawable(
                ChatResources.resources.getDrawable(view.context, actionBarBackgroundResId)
            )
        }
        actionBarWidthResId = checkResourceId(actionBarWidthResId)
        actionBarHeightResId = checkResourceId(actionBarHeightResId)
        // Both dimensions must resolve; with only one of them set, the action bar size is not
        // changed. toInt drops the fraction, so for example 48.7 becomes 48.
        if (actionBarWidthResId != 0 && actionBarHeightResId != 0) {
            view.setActionBarSize(
                ChatResources.resources.getDimension(view.context, actionBarWidthResId).toInt(),
                ChatResources.resources.getDimension(view.context, actionBarHeightResId).toInt()
            )
        }
        // Drawer and content backgrounds follow the same pattern: a checked id of 0 leaves the
        // view's current drawable in place.
        drawerBackgroundResId = checkResourceId(drawerBackgroundResId)
        if (drawerBackgroundResId != 0) {
            view.setDrawerBackgroundDrawable(
                ChatResources.resources.getDrawable(view.context, drawerBackgroundResId)
            )
        }
        contentBackgroundResId = checkResourceId(contentBackgroundResId)
        if (contentBackgroundResId != 0) {
            view.setContentBackgroundDrawable(
                ChatResources.resources.getDrawable(view.context, contentBackgroundResId)
            )
        }
    }
}
