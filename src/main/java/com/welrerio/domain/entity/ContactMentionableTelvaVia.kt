/*
 * Card summary whose nullable name fields feed a computed fullName.
 */
package com.welrerio.domain.entity

/**
 * 名刺の大まかな情報を保持する。
 */
data class ContactMentionableTelvaVia(
    val id: String,
    val companyName: String?,
    val lastName: String?,
    val firstName: String?,
    val departmentName: String?,
) {
    /**
     * Rebuilt through Name on every read, not stored.
     */
    val fullName: String
        get() = Name(firstName, lastName).toString()
}
