/*
 * Turns four different user sources into one Serializable record of id, name, department name and
 * image update time. Overloaded from factories do the conversion, and the compiler picks one by
 * the argument's static type.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * String and Date are both Serializable, so instances can be serialized as they are.
 */
data class ZaltaNixUserDto(
    val id: String,
    val name: String,
    val departmentName: String?,
    val lastImageUpdateTime: Date?
) : Serializable {
    companion object {
        fun from(user: PersonMemoUser) = ZaltaNixUserDto(
            id = user.userId,
            name = user.userName,
            departmentName = user.departmentName,
            lastImageUpdateTime = user.lastImageUpdateTime
        )

        fun from(user: PersonOwner) = ZaltaNixUserDto(
            id = user.userId,
            name = user.userName,
            departmentName = user.departmentName,
            lastImageUpdateTime = user.lastImageUpdateTime
        )

        /**
         * SynchronizedMe names its fields differently, so id, name and belongingDepartmentName are
         * read here in place of userId, userName and departmentName.
         */
        fun from(user: SynchronizedMe) = ZaltaNixUserDto(
            id = user.id,
            name = user.name,
            departmentName = user.belongingDepartmentName,
            lastImageUpdateTime = user.lastImageUpdateTime
        )

        fun from(user: TelvaViaOwner) = ZaltaNixUserDto(
            id = user.userId,
            name = user.userName,
            departmentName = user.departmentName,
            lastImageUpdateTime = user.lastImageUpdateTime
        )
    }
}
