/*
 * Builds a left-anchored Android dialog for confirming sharing or group actions, showing an
 * optional title, a message, an input field, two buttons and a row of recipient avatars. Callers
 * set its state through setters before it is shown. onCreate sizes the window and then runs
 * initView, refreshView and initEvent, which read that stored state once, so setter calls made
 * after creation are not applied by this code. The dialog type decides which views become visible
 * and whether the positive button gets the green style. Button clicks are passed to the listener,
 * and nothing here dismisses the dialog.
 */
package com.raldarel.chatui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.ChatFragmentManager
import com.raldarel.chatui.font.TypeFaceHelper
import com.raldarel.chatui.language.LanguageManager
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.utils.UIHelper
import com.raldarel.chatui.widget.AvatarView
import com.raldarel.chatui.widget.InputEditText
import com.raldarel.chatui.widget.StrokeTextView
import com.raldarel.kchat.core.manager.UserManager
import com.raldarel.kchat.core.model.IGroup
import com.raldarel.kchat.core.model.helper.ChannelHelper

/**
 * The CustomDialog style is passed to the base Dialog, so the theme is fixed for every instance.
 */
class ShareDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    private var dialogTitle: String? = null
    private var dialogContent: String? = null
    private var positive: String? = null
    private var negative: String? = null
    /**
     * The default of 0 equals DIALOG_TYPE_NEW_GROUP, so a dialog whose type is never set uses the
     * new-group visibility rules.
     */
    private var dialogType = 0
    private var btnPositive: StrokeTextView? = null

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null

    /**
     * Callers can read this field to get the text the user typed. It stays null until onCreate has
     * run initView.
     */
    var inputEditText: InputEditText? = null
        private set

    private var llSendPeople: LinearLayout? = null

    /**
     * These user ids are also compared as strings against channel ids in refreshAvatarView.
     */
    private var chosenFriendList: List<Long>? = null
    private var chosenGroupList: List<IGroup>? = null
    private var onDialogListener: OnDialogListener? = null
    private var btnNegative: StrokeTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alritra_chat_ui_share_dialog)
        val window = this.window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        val activity = ChatFragmentManager.getInstance().activity
        // The real screen width is scaled by an orientation-specific fraction and truncated. For
        // example, a width of 2000 px with a fraction of 0.5 gives 1000 px.
        lp.width = if (UIHelper.isActivityLandscape(activity)) {
            (UIHelper.getScreenRealWidth(context) *
                    ChatResources.resources.getFraction(
                        context,
                        R.fraction.landscape_chat_width, 1, 1
                    )).toInt()
        } else {
            (UIHelper.getScreenRealWidth(context) *
                    ChatResources.resources.getFraction(
                        context,
                        R.fraction.portraint_chat_width, 1, 1
                    )).toInt()
        }

        // Full height combined with START gravity makes the dialog a side panel along the leading
        // edge.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setGravity(Gravity.START)
        this.setCanceledOnTouchOutside(true)
        // initView must run first so that refreshView and initEvent find the views. refreshView
        // runs after it, so a non-empty caller title can still force the title visible.
        initView()
        refreshView()
        initEvent()

    }

    private fun initView() {
        llSendPeople = findViewById<LinearLayout>(R.id.ll_send_people)
        btnNegative = findViewById<StrokeTextView>(R.id.btn_nagative)
        btnPositive = findViewById<StrokeTextView>(R.id.btn_positive)
        tvTitle = findViewById<TextView>(R.id.tv_new_group_title)
        tvContent = findViewById<TextView>(R.id.tv_new_group_conent)
        inputEditText = findViewById<InputEditText>(R.id.alritra_chat_ui_input_edit)
        inputEditText?.hint = LanguageManager.getLangKey("AlriTraChat00101")

        // New-group shows the title and content, rename shows the title and input, and quit shows
        // only the content. Any other type value leaves these views as the layout defines them.
        if (dialogType == DIALOG_TYPE_NEW_GROUP) {
            tvTitle?.visibility = View.VISIBLE
            tvContent?.visibility = View.VISIBLE
        }

        if (dialogType == DIALOG_TYPE_RENAME_GROUP) {
            tvTitle?.visibility = View.VISIBLE
            inputEditText?.visibility = View.VISIBLE
        }

        if (dialogType == DIALOG_TYPE_QUIT_GROUT) {
            tvContent?.visibility = View.VISIBLE
        }

        // Only the rename and quit types restyle the positive button. The new-group type keeps the
        // layout's styling.
        if (dialogType == DIALOG_TYPE_RENAME_GROUP || dialogType == DIALOG_TYPE_QUIT_GROUT) {
            btnPositive?.setBackgroundResource(R.drawable.alritra_chat_ui_button_bg_green)
            btnPositive?.setTextColor(ChatResources.resources.getColor(getContext(), R.color.alritra_chat_ui_new_group_dialog_ok_color))
            btnPositive?.setStrokeColor(ChatResources.resources.getColor(getContext(), R.color.alritra_chat_ui_new_group_dialog_ok_stroke))
        }

        TypeFaceHelper.setTypeface(tvTitle, "fonts/ERASDEMI.TTF")
        TypeFaceHelper.setTypeface(tvContent, "fonts/ERASDEMI.TTF")
        TypeFaceHelper.setTypeface(btnNegative, "fonts/ERASDEMI.TTF")
        TypeFaceHelper.setTypeface(btnPositive, "fonts/ERASDEMI.TTF")
    }

    private fun initEvent() {
        // If no listener is set, clicks on either button do nothing.
        btnPositive?.setOnClickListener {
            onDialogListener?.onPositiveClick()
        }
        btnNegative?.setOnClickListener {
            onDialogListener?.onNegativeClick()
        }
    }

    private fun refreshView() {
        // A null or empty string leaves the layout's own text in place. A non-empty title is
        // always made visible, whatever the dialog type.
        if (tvTitle != null && !TextUtils.isEmpty(dialogTitle)) {
            tvTitle!!.text = dialogTitle
            tvTitle!!.visibility = View.VISIBLE
        }

        if (tvContent != null && !TextUtils.isEmpty(dialogContent)) {
            tvContent!!.text = dialogContent
        }

        if (this.btnPositive != null && !TextUtils.isEmpty(positive)) {
            this.btnPositive!!.text = positive
        }

        if (this.btnNegative != null && !TextUtils.isEmpty(negative)) {
            this.btnNegative!!.text = negative
        }

        if (llSendPeople != null) {
            refreshAvatarView()
        }
    }

    /**
     * Friend avatars are added before group avatars, so they appear first in the row. Views are
     * only appended, and the row is not cleared here.
     */
    private fun refreshAvatarView() {
        if (chosenFriendList != null) {
            if (!chosenFriendList!!.isEmpty()) {
                for (member in chosenFriendList!!) {
                    // The view is inflated without being attached, so it gets layout params from
                    // llSendPeople, and is then added to the row explicitly.
                    val container = LayoutInflater.from(context)
                        .inflate(R.layout.alritra_chat_ui_avatar_layout, llSendPeople, false)
                    val memberIcon =
                        container.findViewById<View>(R.id.alritra_chat_ui_avater_container) as AvatarView
                    llSendPeople!!.addView(container)

                    // Channel ids get the fixed channel icons instead of a user avatar
                    if (member.toString() == ChannelHelper.getChannelId(1)) {
                        memberIcon.setIconResource(R.drawable.chatsdk_icon_country_channel_default)
                    } else if (member.toString() == ChannelHelper.getChannelId(2)) {
                        memberIcon.setIconResource(R.drawable.chatsdk_icon_alliance_channel_default)
                    } else {
                        // Any id that is not a channel id is looked up as a user.
                        memberIcon.setAvatar(UserManager.getInstance().getUser(member))
                    }
                }
            }
        }

        if (chosenGroupList != null && !chosenGroupList!!.isEmpty()) {
            for (group in chosenGroupList!!) {
                // Null entries in the group list are skipped, so they add no avatar.
                if (group != null) {
                    val container = LayoutInflater.from(context)
                        .inflate(R.layout.alritra_chat_ui_avatar_layout, llSendPeople, false)
                    val memberIcon =
                        container.findViewById<AvatarView>(R.id.alritra_chat_ui_avater_container)
                    llSendPeople!!.addView(container)

                    memberIcon!!.setAvatar(group)
                }
            }
        }
    }

    /**
     * This setter and the four that follow return the dialog, so calls can be chained.
     */
    fun setOnDialogListener(onDialogListener: OnDialogListener?): ShareDialog {
        this.onDialogListener = onDialogListener
        return this
    }

    fun setDialogType(type: Int): ShareDialog {
        this.dialogType = type
        return this
    }

    fun setDialogContent(dialogContent: String?): ShareDialog {
        this.dialogContent = dialogContent
        return this
    }

    fun setDialogTitle(dialogTitle: String?): ShareDialog {
        this.dialogTitle = dialogTitle
        return this
    }

    fun setPositive(positive: String?): ShareDialog {
        this.positive = positive
        return this
    }

    fun setNegative(negative: String?): ShareDialog {
        this.negative = negative
        return this
    }

    /**
     * Unlike the setters above, this returns Unit, so it cannot be part of a chain.
     */
    fun setChosenFriendList(chosenFriendList: List<Long>?) {
        this.chosenFriendList = chosenFriendList
    }

    fun setChosenGroupList(chosenGroupList: List<IGroup>?) {
        this.chosenGroupList = chosenGroupList
    }

    companion object {
        /**
         * These values are compared with dialogType in initView. Only 1 and 2 change the positive
         * button's style.
         */
        const val DIALOG_TYPE_NEW_GROUP = 0
        const val DIALOG_TYPE_RENAME_GROUP = 1
        const val DIALOG_TYPE_QUIT_GROUT = 2
    }
}
