package app.contactmessage.state

sealed class DialogState {
    object DialogHidden : DialogState() {
        override fun equals(other: Any?): Boolean = other is DialogHidden
        override fun hashCode(): Int = -1936625584
        override fun toString(): String = "Hidden"
    }

    /**
     * toString prints "Show" instead of the class name. Equality still compares dialogType.
     */
    data class DialogShown(
        val dialogType: MessageInputEffect,
    ) : DialogState() {
        override fun toString(): String = "Show(dialogType=$dialogType)"
    }
}
