/*
 * Paints a horizontally stretchable background from three images: a start cap at the left, a
 * middle image tiled across the space between, and an end cap at the right. Each piece spans the
 * view's full height. loadFromAttributes reads the three resource ids and calls applySkin, which
 * loads the drawables through ChatResources; later applySkin calls reload them on each skin
 * change. drawBackground reads the widths from the drawables' intrinsic widths on every call, so a
 * new skin's sizes take effect on the next draw.
 */
package com.raldarel.chatui.widget.skin

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.resources.ChatResources
import skin.support.widget.SkinCompatHelper

internal class SkinChatNameBackgroundHelper(val view: View) : SkinCompatHelper() {
    private var startBackground: Drawable? = null
    private var repeatBackground: Drawable? = null
    private var endBackground: Drawable? = null
    /**
     * 0 means no resource, and applySkin then keeps whatever drawable that part already has.
     */
    private var startBackgroundResId = 0
    private var repeatBackgroundResId = 0
    private var endBackgroundResId = 0
    private var startWidth = 0
    private var repeatWidth = 0
    private var endWidth = 0
    fun loadFromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.View, defStyleAttr, 0)
        try {
            if (a.hasValue(R.styleable.View_startBackground)) {
                startBackgroundResId = a.getResourceId(R.styleable.View_startBackground, 0)
            }
            if (a.hasValue(R.styleable.View_repeatBackground)) {
                repeatBackgroundResId = a.getResourceId(R.styleable.View_repeatBackground, 0)
            }
            if (a.hasValue(R.styleable.View_endBackground)) {
                endBackgroundResId = a.getResourceId(R.styleable.View_endBackground, 0)
            }
        } finally {
            a.recycle()
        }
        applySkin()
    }

    override fun applySkin() {
        startBackgroundResId = checkResourceId(startBackgroundResId)
        if (startBackgroundResId != 0) {
            startBackground = ChatResources.resources
                .getDrawable(view.context, startBackgroundResId)
        }
        repeatBackgroundResId = checkResourceId(repeatBackgroundResId)
        if (repeatBackgroundResId != 0) {
            repeatBackground = ChatResources.resources
                .getDrawable(view.context, repeatBackgroundResId)
        }
        endBackgroundResId = checkResourceId(endBackgroundResId)
        if (endBackgroundResId != 0) {
            endBackground = ChatResources.resources
                .getDrawable(view.context, endBackgroundResId)
        }
    }

    fun drawBackground(canvas: Canvas) {
        canvas.save()
        val startDrawable = startBackground
        val repeatDrawable = repeatBackground
        val endDrawable = endBackground
        // A missing drawable counts as width 0, which skips its part below.
        startWidth = startDrawable?.intrinsicWidth ?: 0
        repeatWidth = repeatDrawable?.intrinsicWidth ?: 0
        endWidth = endDrawable?.intrinsicWidth ?: 0
        val scrollX = view.scrollX
        val scrollY = view.scrollY
        // The infix `or` binds tighter than `!=`, so this is (scrollX or scrollY) != 0. It is true
        // when either offset is non-zero; for example, 0 and 5 give 5.
        val hasOffset = scrollX or (scrollY) != 0
        if (!hasOffset) {
            drawBackgroundInternal(canvas, startDrawable, repeatDrawable, endDrawable)
        } else {
            // Shifts drawing by the view's scroll offset, so the pieces are placed at the scrolled
            // position instead of the content origin. The reverse translate and the restore undo
            // the shift.
            canvas.translate(scrollX.toFloat(), scrollY.toFloat())
            drawBackgroundInternal(canvas, startDrawable, repeatDrawable, endDrawable)
            canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
        }
        canvas.restore()
    }

    private fun drawBackgroundInternal(
        canvas: Canvas, startDrawable: Drawable?,
        repeatDrawable: Drawable?, endDrawable: Drawable?
    ) {
        val width = view.width
        val height = view.height
        // start
        if (startWidth > 0) {
            startDrawable?.setBounds(0, 0, startWidth, height)
            startDrawable?.draw(canvas)
        }
        // repeat
        var start = startWidth
        // Tiles fill the span between the caps. With width 100, start 10, end 12 and repeat 30,
        // end is 88 and tiles cover 10..40, 40..70 and 70..88, with the last one cut to 18. If the
        // caps together are wider than the view, no tile is drawn.
        val end = width - endWidth
        // The repeatWidth > 0 check stops the loop from running forever when a step would not
        // advance start.
        while (start < end && repeatWidth > 0) {
            var nextStep = repeatWidth
            nextStep = Math.min(nextStep, end - start)
            repeatDrawable?.setBounds(start, 0, start + nextStep, height)
            repeatDrawable?.draw(canvas)
            start += nextStep
        }
        // end
        if (endWidth > 0) {
            // The end cap runs from end to the right edge, so when the caps overlap it is drawn
            // over the start cap.
            endDrawable?.setBounds(end, 0, width, height)
            endDrawable?.draw(canvas)
        }
    }

    companion object {
        const val TAG = "SkinChatNameBackgroundHelper"
    }
}
