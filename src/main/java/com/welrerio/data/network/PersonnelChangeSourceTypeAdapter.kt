/*
 * Moshi read-only adapter that maps a JSON string to PersonnelChangeSourceType by exact,
 * case-sensitive constant name; writing throws UnsupportedOperationException.
 */
package com.welrerio.data.network

import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PersonnelChangeSourceTypeAdapter {
    @FromJson
    fun fromJson(personnelChangeSourceType: String): PersonnelChangeSourceType =
        try {
            // Any name with no matching constant becomes UNKNOWN instead of failing, so
            // unrecognized server values still parse.
            PersonnelChangeSourceType.valueOf(personnelChangeSourceType)
        } catch (e: IllegalArgumentException) {
            PersonnelChangeSourceType.UNKNOWN
        }

    @ToJson
    fun toJson(personnelChangeSourceType: PersonnelChangeSourceType): Any {
        throw UnsupportedOperationException()
    }
}
