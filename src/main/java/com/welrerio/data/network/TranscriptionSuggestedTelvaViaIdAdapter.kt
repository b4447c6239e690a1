/*
 * Moshi adapter that wraps a JSON string as a TranscriptionSuggestedTelvaViaId, for reading only.
 */
package com.welrerio.data.network

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class TranscriptionSuggestedTelvaViaIdAdapter {
    @FromJson
    fun fromJson(transcriptionSuggestedTelvaViaId: String?): TranscriptionSuggestedTelvaViaId {
        return if (transcriptionSuggestedTelvaViaId != null) {
            TranscriptionSuggestedTelvaViaId(transcriptionSuggestedTelvaViaId)
        } else {
            // A null string aborts parsing with JsonDataException, so the resulting value is never
            // null.
            throw JsonDataException("TranscriptionSuggestedTelvaViaId is null")
        }
    }

    @ToJson
    fun toJson(companyId: TranscriptionSuggestedTelvaViaId): Any {
        // Serializing this type is unsupported and always throws.
        throw UnsupportedOperationException("TranscriptionSuggestedTelvaViaIdAdapter")
    }
}
