package com.welrerio.domain.constant

/**
 * アプリの種類
 */
enum class ApplicationType {
    ANDROID_APPLICATION
}
