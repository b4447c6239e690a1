/*
 * Moshi read-only adapter that wraps a JSON string as a ContactId; a null value throws
 * JsonDataException, and there is no toJson.
 */
package com.welrerio.data.network

import com.welrerio.domain.entity.ContactId
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException

class ContactIdAdapter {
    @FromJson
    fun fromJson(contactId: String?): ContactId {
        return contactId?.let { ContactId(it) }
            ?: throw JsonDataException("Contact ID is null")
    }
}
