/*
 * Moshi adapter that maps JSON strings to ContactType by exact constant name and writes a constant
 * back as its name.
 */
package com.welrerio.data.network

import com.welrerio.domain.constant.ContactType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class ContactTypeAdapter {
    @FromJson
    fun fromJson(contactType: String?): ContactType {
        return contactType?.let { type ->
            try {
                // valueOf is case-sensitive, and any string matching no constant falls back to
                // UNKNOWN, so only null fails the parse.
                ContactType.valueOf(type)
            } catch (e: IllegalArgumentException) {
                ContactType.UNKNOWN
            }
        } ?: throw JsonDataException("ContactType is null")
    }

    @ToJson
    fun toJson(contactType: ContactType): String {
        return contactType.name
    }
}
