/*
 * Room type converters for message fields. Direction is stored as its integer value, while
 * translation and error objects are stored as JSON text and parsed back into their classes.
 */
package com.raldarel.kchat.core.db

import androidx.room.TypeConverter
import com.raldarel.chat.common.helper.JSONHelper
import com.raldarel.kchat.core.model.MessageDirection
import com.raldarel.kchat.core.model.MessageError
import com.raldarel.kchat.core.model.MessageTranslate

object MessageConverter {
    @TypeConverter
    @JvmStatic
    fun directionConverter(direction: MessageDirection): Int {
        return direction.value
    }

    @TypeConverter
    @JvmStatic
    fun directionRevert(direction: Int): MessageDirection {
        // Rebuilds the enum from the stored integer through MessageDirection.setValue, so the pair
        // only round-trips when setValue maps each value back to its own constant.
        return MessageDirection.setValue(direction)
    }

    @TypeConverter
    @JvmStatic
    fun translateConverter(translate: MessageTranslate?): String? {
        return JSONHelper.toJson(translate)
    }

    @TypeConverter
    @JvmStatic
    fun translateRevert(translate: String?): MessageTranslate? {
        return JSONHelper.fromJson(translate, MessageTranslate::class.java)
    }

    @TypeConverter
    @JvmStatic
    fun errorConverter(error: MessageError?): String? {
        return JSONHelper.toJson(error)
    }

    @TypeConverter
    @JvmStatic
    fun errorRevert(error: String?): MessageError? {
        return JSONHelper.fromJson(error, MessageError::class.java)
    }
}
