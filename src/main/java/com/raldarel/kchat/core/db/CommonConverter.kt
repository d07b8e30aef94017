/*
 * Room type converters that turn List<String> and List<Long> columns into JSON text through
 * JSONHelper and parse that text back into lists.
 */
package com.raldarel.kchat.core.db

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.raldarel.chat.common.helper.JSONHelper

object CommonConverter {
    @TypeConverter
    @JvmStatic
    fun listConverter(members: List<String>?): String? {
        return JSONHelper.toJson(members)
    }

    @TypeConverter
    @JvmStatic
    fun listRevert(members: String?): List<String>? {
        // The anonymous TypeToken subclass keeps the generic ArrayList<String> type at runtime,
        // which erasure would otherwise drop.
        return JSONHelper.fromJson(
            members, (object : TypeToken<ArrayList<String>>() {}).type
        )
    }

    @TypeConverter
    @JvmStatic
    fun memberConverter(members: List<Long>?): String? {
        return JSONHelper.toJson(members)
    }

    @TypeConverter
    @JvmStatic
    fun memberRevert(members: String?): List<Long>? {
        return JSONHelper.fromJson(
            members, (object : TypeToken<ArrayList<Long>>() {}).type
        )
    }
}
