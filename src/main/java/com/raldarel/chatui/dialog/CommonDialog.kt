/*
 * Builds a themed confirm dialog for group actions: callers chain the setters to choose a type,
 * texts and listener, then show it, and onCreate sizes the window and applies those values once.
 * The dialog type decides which of the title, content and input views become visible and whether
 * the positive button gets the green style, while refreshView fills in any non-empty texts. Clicks
 * are only forwarded to OnDialogListener; the dialog does not dismiss itself, so the listener has
 * to.
 */
package com.raldarel.chatui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.ChatFragmentManager
import com.raldarel.chatui.font.TypeFaceHelper
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.utils.UIHelper
import com.raldarel.chatui.widget.InputEditText
import com.raldarel.chatui.widget.StrokeTextView

class CommonDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private var mTitleView: TextView? = null
    private var mContentView: TextView? = null
    private var mPositiveView: StrokeTextView? = null
    private var mNegativeView: StrokeTextView? = null
    private var mOnDialogListener: OnDialogListener? = null
    /**
     * Defaults to 0, which is DIALOG_TYPE_NEW_GROUP; for values other than the three constants, no
     * view is made visible except a title that has text.
     */
    private var dialogType = 0
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mPositive: String? = null
    private var mNegative: String? = null
    /**
     * Null until onCreate has run, so callers should read the typed text only after the dialog is
     * shown.
     */
    var inputView: InputEditText? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alritra_chat_ui_common_dialog)
        val w = window!!
        w.decorView.setPadding(0, 0, 0, 0)
        val lp = w.attributes
        // Requires the chat fragment's activity; onCreate throws if it is null.
        val activity: Activity = ChatFragmentManager.getInstance().activity!!
        if (UIHelper.isActivityLandscape(activity)) {
            // Width is the real screen width times the fraction resource for the current
            // orientation; for example, 1080 px times a fraction of 0.6 gives 648 px.
            lp.width = (UIHelper.getScreenRealWidth(context) *
                    ChatResources.resources.getFraction(context, R.fraction.landscape_chat_width, 1, 1)).toInt()
        } else {
            lp.width = (UIHelper.getScreenRealWidth(context) *
                    ChatResources.resources.getFraction(context, R.fraction.portraint_chat_width, 1, 1)).toInt()
        }
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        w.attributes = lp
        // Height fills the screen, and gravity START pins the dialog to the leading edge.
        w.setGravity(Gravity.START)
        setCanceledOnTouchOutside(true)

        // initView must run before refreshView and initEvent, since both only act on the views it
        // has looked up.
        initView()
        refreshView()
        initEvent()
    }

    private fun initView() {
        mNegativeView = findViewById(R.id.btn_nagative)
        mPositiveView = findViewById(R.id.btn_positive)
        mTitleView = findViewById(R.id.tv_new_group_title)
        mContentView = findViewById(R.id.tv_new_group_conent)
        inputView = findViewById(R.id.alritra_chat_ui_input_edit)
        // Each type makes visible only the views it uses: title and content for a new group, title
        // and input for a rename, and content for a quit.
        if (dialogType == DIALOG_TYPE_NEW_GROUP) {
            if (mTitleView != null) {
                mTitleView!!.visibility = View.VISIBLE
            }
            if (mContentView != null) {
                mContentView!!.visibility = View.VISIBLE
            }
        }
        if (dialogType == DIALOG_TYPE_RENAME_GROUP) {
            if (mTitleView != null) {
                mTitleView!!.visibility = View.VISIBLE
            }
            if (inputView != null) {
                inputView!!.visibility = View.VISIBLE
            }

        }
        if (dialogType == DIALOG_TYPE_QUIT_GROUT) {
            if (mContentView != null) {
                mContentView!!.visibility = View.VISIBLE
            }
        }
        // Rename and quit restyle the positive button with the green background, text color and
        // stroke color; new group keeps the layout's style.
        if (dialogType == DIALOG_TYPE_RENAME_GROUP || dialogType == DIALOG_TYPE_QUIT_GROUT) {
            if (mPositiveView != null) {
                mPositiveView!!.setBackgroundResource(R.drawable.alritra_chat_ui_button_bg_green)
            }
            if (mPositiveView != null) {
                mPositiveView!!.setTextColor(
                        ChatResources.resources.getColor(context, R.color.alritra_chat_ui_new_group_dialog_ok_color))
            }
            if (mPositiveView != null) {
                mPositiveView!!.setStrokeColor(
                        ChatResources.resources.getColor(context, R.color.alritra_chat_ui_new_group_dialog_ok_stroke))
            }

        }

        TypeFaceHelper.setTypeface(mTitleView, "fonts/ERASDEMI.TTF")
        TypeFaceHelper.setTypeface(mContentView, "fonts/ERASDEMI.TTF")
        TypeFaceHelper.setTypeface(mNegativeView, "fonts/ERASDEMI.TTF")
        TypeFaceHelper.setTypeface(mPositiveView, "fonts/ERASDEMI.TTF")
    }

    private fun initEvent() {
        if (mPositiveView != null) {
            // The click goes only to the listener; with no listener set, the buttons do nothing.
            mPositiveView!!.setOnClickListener {
                if (mOnDialogListener != null) {
                    mOnDialogListener!!.onPositiveClick()
                }
            }
        }
        if (mNegativeView != null) {
            mNegativeView!!.setOnClickListener {
                if (mOnDialogListener != null) {
                    mOnDialogListener!!.onNegativeClick()
                }
            }
        }
    }

    private fun refreshView() {
        // A non-empty title also forces the title view visible, so setting a title on a quit
        // dialog shows it; for empty or null texts, the view keeps whatever text the layout gives
        // it.
        if (mTitleView != null && !TextUtils.isEmpty(mTitle)) {
            if (mTitleView != null) {
                mTitleView!!.text = mTitle
            }
            if (mTitleView != null) {
                mTitleView!!.visibility = View.VISIBLE
            }
        }
        if (mContentView != null && !TextUtils.isEmpty(mContent)) {
            if (mContentView != null) {
                mContentView!!.text = mContent
            }
        }
        if (mPositiveView != null && !TextUtils.isEmpty(mPositive)) {
            if (mPositiveView != null) {
                mPositiveView!!.text = mPositive
            }
        }
        if (mNegativeView != null && !TextUtils.isEmpty(mNegative)) {
            if (mNegativeView != null) {
                mNegativeView!!.text = mNegative
            }
        }
    }

    /**
     * All setters only store values and return this for chaining; calling them after the dialog is
     * created does not update the views.
     */
    fun setOnDialogClickListener(listener: OnDialogListener?): CommonDialog {
        mOnDialogListener = listener
        return this
    }

    fun setDialogType(type: Int): CommonDialog {
        dialogType = type
        return this
    }

    fun setContent(content: String?): CommonDialog {
        mContent = content
        return this
    }

    fun setTitle(title: String?): CommonDialog {
        mTitle = title
        return this
    }

    fun setPositive(positive: String?): CommonDialog {
        mPositive = positive
        return this
    }

    fun setNegative(negative: String?): CommonDialog {
        mNegative = negative
        return this
    }

    companion object {
        const val DIALOG_TYPE_NEW_GROUP = 0
        const val DIALOG_TYPE_RENAME_GROUP = 1
        const val DIALOG_TYPE_QUIT_GROUT = 2
    }
}
