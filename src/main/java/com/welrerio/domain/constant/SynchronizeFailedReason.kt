/*
 * Sync stops either on expiry or when the cache setting changes.
 */
package com.welrerio.domain.constant

/**
 * 同期を打ち切った理由
 */
enum class SynchronizeFailedReason {
    EXPIRED,
    CACHE_SETTING_CHANGED
}
