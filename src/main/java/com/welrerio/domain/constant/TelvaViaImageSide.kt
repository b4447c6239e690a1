package com.welrerio.domain.constant

/**
 * 名刺画像の面。名前のまま API の side に渡す。
 */
enum class TelvaViaImageSide {
    FRONT,
    BACK
}
