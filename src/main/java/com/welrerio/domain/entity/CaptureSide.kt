/*
 * Names the side being captured, front or back, fixed by each camera state.
 */
package com.welrerio.domain.entity

enum class CaptureSide {
    FRONT,
    BACK
}
