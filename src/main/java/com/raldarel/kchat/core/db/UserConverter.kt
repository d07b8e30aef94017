/*
 * Room type converters that turn UserExtraInfo and UserProperty into JSON strings for a single
 * column and parse them back through JSONHelper. Each pair must stay symmetric, since the revert
 * method reads back into the exact class its converter wrote. @JvmStatic makes the object's
 * methods static so Room can call them.
 */
package com.raldarel.kchat.core.db

import androidx.room.TypeConverter
import com.raldarel.chat.common.helper.JSONHelper
import com.raldarel.chat.common.model.UserExtraInfo
import com.raldarel.kchat.core.model.UserProperty

object UserConverter {
    @TypeConverter
    @JvmStatic
    fun userExtraConverter(extra: UserExtraInfo?): String? {
        return JSONHelper.toJson(extra)
    }

    @TypeConverter
    @JvmStatic
    fun userExtraRevert(extra: String?): UserExtraInfo? {
        return JSONHelper.fromJson(extra, UserExtraInfo::class.java)
    }

    @TypeConverter
    @JvmStatic
    fun userPropertyConverter(property: UserProperty?): String? {
        return JSONHelper.toJson(property)
    }

    @TypeConverter
    @JvmStatic
    fun userPropertyRevert(property: String?): UserProperty? {
        return JSONHelper.fromJson(property, UserProperty::class.java)
    }
}
