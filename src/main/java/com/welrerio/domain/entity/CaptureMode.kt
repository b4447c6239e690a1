/*
 * Lists the two capture modes: front side only or both sides.
 */
package com.welrerio.domain.entity

enum class CaptureMode {
    FRONT_SIDE_ONLY,
    BOTH_SIDES
}
