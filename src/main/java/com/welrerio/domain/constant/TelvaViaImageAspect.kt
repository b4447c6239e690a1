package com.welrerio.domain.constant

/**
 * 名刺画像の向き。名前のまま API の orientation に渡す。
 */
enum class TelvaViaImageAspect {
    DEFAULT,
    PORTRAIT,
    LANDSCAPE
}
