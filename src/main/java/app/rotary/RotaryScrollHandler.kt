/*
 * Declares the pre and main rotary scroll callbacks a Compose node implements, each returning
 * whether it consumed the event.
 */
package app.rotary

import androidx.compose.ui.node.DelegatableNode

/**
 * Node contract for receiving [RotaryScrollEvent]s.
 */
interface RotaryScrollHandler : DelegatableNode {

    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
