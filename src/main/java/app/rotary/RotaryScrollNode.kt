package app.rotary

import androidx.compose.ui.Modifier

/**
 * [Modifier.Node] which implements the [RotaryScrollHandler] interface.
 * It consumes no events.
 */
class RotaryScrollNode : Modifier.Node, RotaryScrollHandler {

    var owner: ((RotaryScrollEvent) -> Boolean)? = null

    // The no-argument constructor is not usable.
    constructor() : super() {
        // Always throws, so only the flags constructor produces an instance.
        throw NullPointerException()
    }

    constructor(flags: Int) : super()

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return false
    }

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        // Returns false whether or not owner is set, so no event is consumed.
        val owner = this@RotaryScrollNode.owner ?: return false

        return false
    }
}
