/*
 * Draws optional shadow images along the four edges of a view and keeps them in step with skin
 * changes. The constructor reads one resource id per edge and an inside/outside flag from the
 * view's attributes. It then calls applySkin, which loads each id through ChatResources and hands
 * the drawable to that edge's setter. A setter caches the drawable's intrinsic size, asks for a
 * relayout when that size changes, and asks for a redraw in any case. onLayout turns the cached
 * sizes into drawable bounds, and onDraw paints with those bounds. Both skip any edge with no
 * drawable or a zero cached width or height.
 */
package com.raldarel.chatui.widget.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.resources.ChatResources
import skin.support.widget.SkinCompatHelper

internal class ShadowViewHelper(
    private val context: Context, private val view: View, private val attrs: AttributeSet?,
    private val defStyle: Int
) : SkinCompatHelper() {
    // Shadow
    private var outer = false
    /**
     * The current drawable for each edge. Null means that edge draws nothing, even if its cached
     * size below is non-zero.
     */
    private var shadowTopDrawable: Drawable? = null
    private var shadowBottomDrawable: Drawable? = null
    private var shadowLeftDrawable: Drawable? = null
    private var shadowRightDrawable: Drawable? = null
    /**
     * Cached intrinsic sizes of the edge drawables. They are updated only when a setter gets a
     * non-null drawable, so clearing an edge to null leaves its last size in place.
     */
    private var shadowTopDrawableWidth = 0
    private var shadowBottomDrawableWidth = 0
    private var shadowLeftDrawableWidth = 0
    private var shadowRightDrawableWidth = 0
    private var shadowTopDrawableHeight = 0
    private var shadowBottomDrawableHeight = 0
    private var shadowLeftDrawableHeight = 0
    private var shadowRightDrawableHeight = 0
    /**
     * The resource id that applySkin reloads for each edge on every skin change. 0 means nothing
     * is reloaded, and a drawable set directly through a setter is kept.
     */
    private var shadowTopResId = 0
    private var shadowBottomResId = 0
    private var shadowLeftResId = 0
    private var shadowRightResId = 0

    init {
        // Only attributes present in the layout or style change these fields. A missing shadow id
        // stays 0, and that edge stays empty.
        val a = context.obtainStyledAttributes(attrs, R.styleable.View, defStyle, 0)
        try {
            if (a.hasValue(R.styleable.View_shadowOuter)) {
                outer = a.getBoolean(R.styleable.View_shadowOuter, false)
            }
            if (a.hasValue(R.styleable.View_shadowTop)) {
                shadowTopResId = a.getResourceId(R.styleable.View_shadowTop, 0)
            }
            if (a.hasValue(R.styleable.View_shadowBottom)) {
                shadowBottomResId = a.getResourceId(R.styleable.View_shadowBottom, 0)
            }
            if (a.hasValue(R.styleable.View_shadowLeft)) {
                shadowLeftResId = a.getResourceId(R.styleable.View_shadowLeft, 0)
            }
            if (a.hasValue(R.styleable.View_shadowRight)) {
                shadowRightResId = a.getResourceId(R.styleable.View_shadowRight, 0)
            }
        } finally {
            a.recycle()
        }
        // Loads the drawables for the ids read above right away, so the shadows exist before the
        // first layout.
        applySkin()
    }

    /****************************** Shadow  */
    fun setShadowTopImageDrawable(top: Drawable?) {
        // This is an identity comparison. Passing the drawable that is already set changes
        // nothing, not even the resource id.
        if (shadowTopDrawable !== top) {
            // Every call clears the id. applySkin restores it after its own call, so later
            // applySkin calls reload this edge.
            shadowTopResId = 0
            val oldTopWidth = shadowTopDrawableWidth
            val oldTopHeight = shadowTopDrawableHeight
            shadowTopDrawable = top
            // For null, width and height keep their old values, so the size check below sees no
            // change and no relayout is requested.
            if (top != null) {
                shadowTopDrawableWidth = top.intrinsicWidth
                shadowTopDrawableHeight = top.intrinsicHeight
            }
            // A relayout is requested only when the size changed, because the size is what the
            // layout methods turn into bounds. A replacement of the same size only needs a redraw.
            if (oldTopWidth != shadowTopDrawableWidth || oldTopHeight != shadowTopDrawableHeight) {
                view.requestLayout()
            }
            view.invalidate()
        }
    }

    /**
     * Follows the same steps as setShadowTopImageDrawable, for the bottom edge.
     */
    fun setShadowBottomImageDrawable(bottom: Drawable?) {
        if (shadowBottomDrawable !== bottom) {
            shadowBottomResId = 0
            val oldBottomWidth = shadowBottomDrawableWidth
            val oldBottomHeight = shadowBottomDrawableHeight
            shadowBottomDrawable = bottom
            if (bottom != null) {
                shadowBottomDrawableWidth = bottom.intrinsicWidth
                shadowBottomDrawableHeight = bottom.intrinsicHeight
            }
            if (oldBottomWidth != shadowBottomDrawableWidth || oldBottomHeight != shadowBottomDrawableHeight) {
                view.requestLayout()
            }
            view.invalidate()
        }
    }

    fun setShadowLeftImageDrawable(left: Drawable?) {
        if (shadowLeftDrawable !== left) {
            shadowLeftResId = 0
            val oldLeftWidth = shadowLeftDrawableWidth
            val oldLeftHeight = shadowLeftDrawableHeight
            shadowLeftDrawable = left
            if (left != null) {
                shadowLeftDrawableWidth = left.intrinsicWidth
                shadowLeftDrawableHeight = left.intrinsicHeight
            }
            if (oldLeftWidth != shadowLeftDrawableWidth || oldLeftHeight != shadowLeftDrawableHeight) {
                view.requestLayout()
            }
            view.invalidate()
        }
    }

    fun setShadowRightImageDrawable(right: Drawable?) {
        if (shadowRightDrawable !== right) {
            shadowRightResId = 0
            val oldRightWidth = shadowRightDrawableWidth
            val oldRightHeight = shadowRightDrawableHeight
            shadowRightDrawable = right
            if (right != null) {
                shadowRightDrawableWidth = right.intrinsicWidth
                shadowRightDrawableHeight = right.intrinsicHeight
            }
            if (oldRightWidth != shadowRightDrawableWidth || oldRightHeight != shadowRightDrawableHeight) {
                view.requestLayout()
            }
            view.invalidate()
        }
    }

    override fun applySkin() {
        // Edges are handled in turn. The setter clears the id, and the assignment after it
        // restores the checked id so the next skin change reloads it. When the checked id is 0,
        // the edge keeps its current drawable.
        val topResId = checkResourceId(shadowTopResId)
        if (topResId != 0) {
            setShadowTopImageDrawable(ChatResources.resources.getDrawable(context, topResId))
        }
        shadowTopResId = topResId
        val bottomResId = checkResourceId(shadowBottomResId)
        if (bottomResId != 0) {
            setShadowBottomImageDrawable(
                ChatResources.resources.getDrawable(context, bottomResId)
            )
        }
        shadowBottomResId = bottomResId
        val leftResId = checkResourceId(shadowLeftResId)
        if (leftResId != 0) {
            setShadowLeftImageDrawable(ChatResources.resources.getDrawable(context, leftResId))
        }
        shadowLeftResId = leftResId
        val rightResId = checkResourceId(shadowRightResId)
        if (rightResId != 0) {
            setShadowRightImageDrawable(ChatResources.resources.getDrawable(context, rightResId))
        }
        shadowRightResId = rightResId
    }

    /**
     * Only this method sets drawable bounds, and onDraw paints each edge with the bounds from the
     * last call here. Edges are placed top, bottom, left, right.
     */
    fun onLayout() {
        layoutShadowTop()
        layoutShadowBottom()
        layoutShadowLeft()
        layoutShadowRight()
    }

    private fun layoutShadowTop() {
        if (shadowTopDrawable == null) {
            return
        }
        if (shadowTopDrawableWidth == 0 || shadowTopDrawableHeight == 0) {
            return
        }
        // The top shadow spans the view's width. When outer is true, with view.top = 100 and a
        // height of 8, bounds run vertically from 92 to 100, ending at the view's top edge. When
        // outer is false, they run from 0 to 8.
        val left = view.left
        val top = if (outer) view.top - shadowTopDrawableHeight else 0
        val right = view.right
        val bottom = if (outer) view.top else shadowTopDrawableHeight
        shadowTopDrawable!!.setBounds(left, top, right, bottom)
    }

    private fun layoutShadowBottom() {
        if (shadowBottomDrawable == null) {
            return
        }
        if (shadowBottomDrawableWidth == 0 || shadowBottomDrawableHeight == 0) {
            return
        }
        // When outer is true, with view.bottom = 300 and a height of 8, bounds run from 300 to
        // 308, just below the view. When outer is false, they run from 292 to 300.
        val left = view.left
        val top = if (outer) view.bottom else view.bottom - shadowBottomDrawableHeight
        val right = view.right
        val bottom = if (outer) view.bottom + shadowBottomDrawableHeight else view.bottom
        shadowBottomDrawable!!.setBounds(left, top, right, bottom)
    }

    private fun layoutShadowLeft() {
        if (shadowLeftDrawable == null) {
            return
        }
        if (shadowLeftDrawableWidth == 0 || shadowLeftDrawableHeight == 0) {
            return
        }
        // Side shadows use the drawable's width horizontally. Vertically they span the full
        // view height.
        val left = if (outer) view.left - shadowLeftDrawableWidth else view.left
        // With view.left = 20 and a width of 6, bounds run horizontally from 14 to 20 when outer
        // is true and from 20 to 26 when it is false.
        val top = view.top
        val right = if (outer) view.left else view.left + shadowLeftDrawableWidth
        val bottom = view.bottom
        shadowLeftDrawable!!.setBounds(left, top, right, bottom)
    }

    private fun layoutShadowRight() {
        if (shadowRightDrawable == null) {
            return
        }
        if (shadowRightDrawableWidth == 0 || shadowRightDrawableHeight == 0) {
            return
        }
        // This mirrors the left edge. With view.right = 200 and a width of 6, bounds run from 200
        // to 206 when outer is true and from 194 to 200 when it is false.
        val left = if (outer) view.right else view.right - shadowRightDrawableWidth
        val top = view.top
        val right = if (outer) view.right + shadowRightDrawableWidth else view.right
        val bottom = view.bottom
        shadowRightDrawable!!.setBounds(left, top, right, bottom)
    }

    /**
     * Edges are painted top, bottom, left, right, so where shadows meet at a corner the later edge
     * is drawn over the earlier one.
     */
    fun onDraw(canvas: Canvas) {   // Shadow
        drawShadowTop(canvas)
        drawShadowBottom(canvas)
        drawShadowLeft(canvas)
        drawShadowRight(canvas)
    }

    private fun drawShadowTop(canvas: Canvas) {
        if (shadowTopDrawable == null) {
            return
        }
        // This uses the same guard as layoutShadowTop, so an edge is drawn exactly when onLayout
        // would have given it bounds.
        if (shadowTopDrawableWidth == 0 || shadowTopDrawableHeight == 0) {
            return
        }
        shadowTopDrawable!!.draw(canvas)
    }

    private fun drawShadowBottom(canvas: Canvas) {
        if (shadowBottomDrawable == null) {
            return
        }
        if (shadowBottomDrawableWidth == 0 || shadowBottomDrawableHeight == 0) {
            return
        }
        shadowBottomDrawable!!.draw(canvas)
    }

    private fun drawShadowLeft(canvas: Canvas) {
        if (shadowLeftDrawable == null) {
            return
        }
        if (shadowLeftDrawableWidth == 0 || shadowLeftDrawableHeight == 0) {
            return
        }
        shadowLeftDrawable!!.draw(canvas)
    }

    private fun drawShadowRight(canvas: Canvas) {
        if (shadowRightDrawable == null) {
            return
        }
        if (shadowRightDrawableWidth == 0 || shadowRightDrawableHeight == 0) {
            return
        }
        shadowRightDrawable!!.draw(canvas)
    }
}
