/*
 * Holds the single contact list order: newest contact start first.
 */
package com.welrerio.domain.constant

/**
 * コンタクト一覧の並び順
 */
enum class ContactSort {
    CONTACT_START_DATE_TIME_DESC
}
