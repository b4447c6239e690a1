package app.gestures

import androidx.compose.ui.geometry.Offset

/**
 * Follows the gestures that [GestureBlock] tracks: each pointer going down, and its end (lifted or
 * cancelled).
 */
interface GestureState {
    fun onDown(position: Offset)

    fun onUp(position: Offset)

    fun onCancel()
}
