/*
 * Card registration states, with static helpers that give the two status sets searches use. Every
 * helper returns either all four values or the three without UNREADABLE, and the aliases only call
 * all() or defaults(), so changing those two changes every alias. Each call builds a new array, so
 * a caller may modify the array it gets without affecting other callers.
 */
package com.welrerio.domain.constant

/**
 * 名刺の登録状態
 */
enum class TelvaViaEntryStatus {
    UNPROCESSED,
    OCR,
    AVAILABLE,
    UNREADABLE;

    companion object {
        /** Every status, UNREADABLE included. */
        @JvmStatic
        fun all(): Array<TelvaViaEntryStatus> = values()

        @JvmStatic
        fun allEntries(): Array<TelvaViaEntryStatus> = all()

        @JvmStatic
        fun statusesIncludingUnreadable(): Array<TelvaViaEntryStatus> = all()

        /** The statuses searched by default: every status but UNREADABLE. */
        @JvmStatic
        fun defaults(): Array<TelvaViaEntryStatus> = arrayOf(UNPROCESSED, OCR, AVAILABLE)

        @JvmStatic
        fun defaultStatuses(): Array<TelvaViaEntryStatus> = defaults()

        @JvmStatic
        fun searchableStatuses(): Array<TelvaViaEntryStatus> = defaults()

        @JvmStatic
        fun searchTargets(): Array<TelvaViaEntryStatus> = defaults()

        @JvmStatic
        fun statusesExcludingUnreadable(): Array<TelvaViaEntryStatus> = defaults()

        @JvmStatic
        fun readableEntries(): Array<TelvaViaEntryStatus> = defaults()
    }
}
