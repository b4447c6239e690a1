/*
 * Whether calls always get the dial prefix or the user is asked first.
 */
package com.welrerio.domain.constant

/**
 * 発信時のプレフィックス設定
 */
enum class PrefixSettingType {
    AlwaysCallWithPrefix,
    AskBeforeCalling
}
