/*
 * Holds one suggested contact record, keyed by a transcription id. Only company name and email are
 * non-nullable, and every other field may be null.
 */
package com.welrerio.domain.entity

data class SuggestedTelvaVia(
    val transcriptionSuggestedTelvaViaId: TranscriptionSuggestedTelvaViaId,
    val welrerioOrganizationCode: WelrerioOrganizationCode?,
    val companyName: String,
    val lastName: String?,
    val firstName: String?,
    val departmentName: String?,
    val title: String?,
    val tel: String?,
    val mobile: String?,
    val fax: String?,
    val email: String,
    val url: String?,
    val address: Address?,
)
