/*
 * Two states: VISIBLE shows the item, HIDDEN keeps it off screen.
 */
package com.welrerio.domain.constant

/**
 * 案内などを表示するかどうか
 */
enum class VisibilityStatus {
    VISIBLE,
    HIDDEN
}
