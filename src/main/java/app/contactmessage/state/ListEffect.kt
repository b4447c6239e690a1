/*
 * Describes one-off actions on the list and its input, some carrying a position or a text. The
 * cases without data are objects that compare equal by type and have a fixed hash code, while the
 * data cases compare by their payload.
 */
package app.contactmessage.state

sealed class ListEffect {
    /**
     * The position is stored unchecked, so a negative or out-of-range value passes through as
     * given.
     */
    data class ScrollTo(val position: Int) : ListEffect()
    /** The message form gives up its focus (and the keyboard closes). */
    object ClearFocus : ListEffect() {
        override fun equals(other: Any?): Boolean = other is ClearFocus
        override fun hashCode(): Int = 1135238433
        override fun toString(): String = "ClearFocus"
    }
    object ShowKeyboard : ListEffect() {
        override fun equals(other: Any?): Boolean = other is ShowKeyboard
        override fun hashCode(): Int = 1301689537
        override fun toString(): String = "ShowKeyboard"
    }
    data class CopyText(val text: String) : ListEffect() {
        override fun toString(): String = "CopyText(text=$text)"
    }
}
