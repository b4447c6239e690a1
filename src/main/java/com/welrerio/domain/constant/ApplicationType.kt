/*
 * Maps the single app kind to the string key sent for it.
 */
package com.welrerio.domain.constant

/**
 * アプリの種類
 */
enum class ApplicationType(val key: String) {
    ANDROID_APPLICATION("android")
}
