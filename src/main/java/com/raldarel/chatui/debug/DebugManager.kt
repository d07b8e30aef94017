/*
 * Hidden debug entry point: four taps within four seconds upload the local database through the
 * chat file transfer. If the chat fragment has an activity and the debug_online_info switch is on,
 * it also shows a dialog listing app, device, user and SDK info as JSON, with a button that copies
 * it to the clipboard. The tap counter and first-tap time are shared object state, so taps from
 * any caller add to the same sequence.
 */
package com.raldarel.chatui.debug

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.raldarel.chat.common.core.ChatCoreManager
import com.raldarel.chat.common.helper.AppHelper
import com.raldarel.chat.common.helper.DeviceHelper
import com.raldarel.chat.common.helper.JSONHelper
import com.raldarel.chat.common.model.SDKInfo
import com.raldarel.chatui.ChatFragmentManager
import com.raldarel.chatui.dialog.UserInfoDialog
import com.raldarel.kchat.core.config.SwitchManager
import com.raldarel.kchat.core.manager.ChatManager
import com.raldarel.kchat.core.manager.UserManager
import java.util.HashMap

object DebugManager {
    private var firstClickTime: Long = 0
    private var count = 0
    const val CLIP_DATA_TAG = "chatsdk_debug"
    /**
     * Counts taps and times the window from the first tap; the fourth tap always resets the
     * sequence, whether or not it was fast enough.
     */
    fun debugClick() {
        count++
        if (count == 1) {
            firstClickTime = System.currentTimeMillis()
        }
        if (count == 4) {
            //4秒内连续点击4次才触发
            if (System.currentTimeMillis() - firstClickTime < 4 * 1000) {
                ChatManager.getInstance().fileTransfer.uploadDB(true)
                if (ChatFragmentManager.getInstance().activity != null) {
                    var activity: Activity = ChatFragmentManager.getInstance().activity!!
                    showDebugDialog(activity)
                }
            }
            firstClickTime = 0
            count = 0
        }
    }

    fun showDebugDialog(activity: Activity) {
        // Returns before building anything when the remote switch is off, so the dialog never
        // shows in that case.
        var bSwitch = SwitchManager.get().isEnable("debug_online_info")
        if (!bSwitch) {
            return
        }
        var dialog = UserInfoDialog(activity)
        var map = HashMap<String, String>()
        // If a serialization throws, the remaining entries are skipped and only those already put
        // are shown.
        try {
            var json = JSONHelper.toJson(AppHelper.getAppInfo(activity, ChatCoreManager.getInstance().appId))
            map.put("appInfo", json)
            json = JSONHelper.toJson(DeviceHelper.getDeviceInfo(ChatCoreManager.getInstance().deviceId))
            map.put("deviceInfo", json)
            json = JSONHelper.toJson(UserManager.getInstance().currentUser)
            map.put("userInfo", json)
            json = JSONHelper.toJson(SDKInfo(10001))
            map.put("sdkData", json)
        } catch (e: Exception) {
        }

        var builder = StringBuilder()
        var iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            var entry = iterator.next()
            var key = entry.key
            var value = entry.value
            builder.append(key)
            builder.append("：")
            builder.append(value)
            builder.append("\n\n")
        }
        var msg = builder.toString()
        dialog.setMessage(msg)
                .setSingle(false)
                .setOnClickBottomListener(object: UserInfoDialog.OnClickBottomListener {
                    override fun onPositiveClick() {
                        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                        val mClipData = ClipData.newPlainText(CLIP_DATA_TAG, msg)
                        (cm as ClipboardManager).setPrimaryClip(mClipData)
                        dialog.dismiss()
                    }

                    override fun onNegtiveClick() {
                        dialog.dismiss()
                    }
                })
                .show()
    }
}
