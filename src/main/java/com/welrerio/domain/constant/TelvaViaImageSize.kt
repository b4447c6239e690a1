package com.welrerio.domain.constant

/**
 * 名刺画像の取得サイズ。名前のまま API の size に渡す。
 */
enum class TelvaViaImageSize {
    S,
    M,
    L
}
