package app.rotary

import androidx.compose.ui.node.DelegatableNode as InputNode

/**
 * Node contract for receiving [RotaryScrollEvent]s.
 */
interface RotaryScrollHandler : InputNode {

    /**
     * Returns true when the event is consumed.
     */
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
