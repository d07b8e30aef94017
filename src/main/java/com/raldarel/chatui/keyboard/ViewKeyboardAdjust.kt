/*
 * Pads a view by window insets and moves a root view's bottom margin as the keyboard shows or
 * hides. It can hold back some inset types while their animation runs. onPrepare sets
 * deferredInsets when an animation touches the deferred types, so onApplyWindowInsets pads by the
 * persistent types only. onEnd clears the flag and dispatches the last saved insets again, which
 * pads by both sets; that second pass reaches onApplyWindowInsets only if this object is also the
 * view's insets listener.
 */
package com.raldarel.chatui.keyboard

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat

import com.raldarel.kchat.core.game.GameManager

internal class ViewKeyboardAdjust(
    private var view: View?,
    private var requestFocusView: View?,
    private var rootView: View?,
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int
) :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP), View.OnApplyWindowInsetsListener {
    private var lastWindowInsets: WindowInsets? = null
    private var deferredInsets = false

    init {
        // The two masks must share no bit, since a type found in both would still be padded while
        // its animation is meant to be deferred.
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of  same WindowInsetsCompat.Type values"
        }
    }

    override fun onPrepare(animation: WindowInsetsAnimation) {
        // For example, with ime as the deferred type, an ime animation sets the flag, while one
        // touching only persistent types leaves it alone.
        if (animation.typeMask and deferredInsetTypes != 0) {
            deferredInsets =
                true
        }
    }

    override fun onEnd(animation: WindowInsetsAnimation) {
        if (deferredInsets && animation.typeMask and deferredInsetTypes != 0) {
            deferredInsets =
                false
            lastWindowInsets?.let { view?.dispatchApplyWindowInsets(it) }
        }
    }

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        if (KeyboardManager.getInstance().isAdjustDisable) {
            // With adjusting turned off, insets are consumed with no padding or margin change at
            // all.
            return WindowInsets.CONSUMED
        }

        view = v
        lastWindowInsets = windowInsets
        val types = if (deferredInsets) {
            persistentInsetTypes
        } else {
            persistentInsetTypes or deferredInsetTypes
        }
        val insets = windowInsets.getInsets(types)
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        val imeVisible = lastWindowInsets?.let { windowInsets.isVisible(WindowInsetsCompat.Type.ime()) } ?: false

        val params = rootView?.layoutParams as FrameLayout.LayoutParams
        // When the keyboard shows, the root view drops its bottom space and the focus view takes
        // focus; when hidden, the configured chat bottom space comes back.
        if (imeVisible) {
            params.bottomMargin = 0

            requestFocusView?.isFocusableInTouchMode = true
            requestFocusView?.requestFocus()
        } else {
            params.bottomMargin =
                GameManager.getInstance().uiConfig.uiSizeConfig.chatBottomSpaceHeight
        }

        rootView?.layoutParams = params

        // Consumed insets stop here, so children get none and this view's padding alone carries
        // them.
        return WindowInsets.CONSUMED
    }

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets {
        return insets
    }
}
