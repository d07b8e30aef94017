/*
 * Applies a skinnable outline color and width to a StrokeTextView. loadFromAttributes reads the
 * two resource ids from the OuterStrokeTextView styleable into fields and then calls applySkin.
 * applySkin turns each stored id into a concrete color or dimension through ChatResources and
 * pushes it to the view, so later calls reuse the same ids. An id of zero means unset, and its
 * setter is skipped.
 */
package com.raldarel.chatui.widget.skin

import android.content.Context
import android.util.AttributeSet
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.widget.StrokeTextView
import skin.support.widget.SkinCompatHelper

class SkinStrokeTextViewHelper(val view: StrokeTextView) : SkinCompatHelper() {

    private var strokeColorResId: Int = 0
    private var strokeWidthResId: Int = 0

    fun loadFromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OuterStrokeTextView, defStyleAttr, 0)
        try {
            // The hasValue guard leaves the field at its current id when the attribute is absent,
            // rather than overwriting it with zero.
            if (typedArray.hasValue(R.styleable.OuterStrokeTextView_outlineColor)) {
                strokeColorResId =
                    typedArray.getResourceId(R.styleable.OuterStrokeTextView_outlineColor, 0)
            }
            if (typedArray.hasValue(R.styleable.OuterStrokeTextView_outlineWidth)) {
                strokeWidthResId =
                    typedArray.getResourceId(R.styleable.OuterStrokeTextView_outlineWidth, 0)
            }
        } finally {
            // Recycling in finally returns the typed array even if reading a resource id throws.
            typedArray.recycle()
        }
        applySkin()
    }

    override fun applySkin() {
        // The checked id is written back to the field, so a zero result also disables the color on
        // every later applySkin pass.
        strokeColorResId = SkinCompatHelper.checkResourceId(strokeColorResId)
        if (strokeColorResId != 0) {
            val color = ChatResources.resources.getColor(view.context, strokeColorResId)
            view.setStrokeColor(color)
        }
        strokeWidthResId = SkinCompatHelper.checkResourceId(strokeWidthResId)
        if (strokeWidthResId != 0) {
            val dimension = ChatResources.resources.getDimension(view.context, strokeWidthResId)
            // toInt truncates the float dimension, so 2.7 px becomes a 2 px stroke.
            view.setStrokeWidth(dimension.toInt())
        }
    }

    companion object {
        const val TAG: String = "SkinMarqueeTextViewHelper"
    }
}
