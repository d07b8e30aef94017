/*
 * Room entity for user profiles in the users table, keyed by uid, holding name, photo, server,
 * alliance membership, level and language. The extra and property objects need type converters,
 * such as the JSON ones in UserConverter, to fit into columns.
 */
package com.raldarel.kchat.core.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldarel.chat.common.model.UserExtraInfo
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.kchat.core.model.UserProperty

@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey val uid: Long,
    val name: String?,
    val photoUrl: String?,

    val serverId: Long,
    val allianceId: String?,
    val allianceName: String?,
    val allianceRank: Int,
    val level: Int,

    val language: String?,
    val extra: UserExtraInfo?,
    val property: UserProperty?,

    val updateTime: Long
) {
    /**
     * Builds a row from a UserInfo, mapping userId to uid and userLanguage to language, with
     * updateTime fixed at 0.
     */
    constructor(user: UserInfo) : this(
        user.userId,
        user.name,
        user.photoUrl,
        user.serverId,
        user.allianceId,
        user.allianceName,
        user.allianceRank,
        user.level,
        user.userLanguage,
        user.extra,
        user.property,
        0L
    )
}
