/*
 * Five importance grades for a contact, the first for no grade set.
 */
package com.welrerio.domain.constant

/**
 * コンタクトの重要度。名刺の重要度 (TelvaViaImportance) と同じ段階。
 */
enum class ContactImportance {
    NOT_DEFINED,
    EXTREMELY,
    IMPORTANT,
    NORMAL,
    NOT_IMPORTANT
}
