/*
 * Records whether a card image came from the camera or a scanner.
 */
package com.welrerio.domain.constant

/**
 * 名刺画像の取り込み元
 */
enum class InputSource {
    CAMERA,
    SCANNER
}
