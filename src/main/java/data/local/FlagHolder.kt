package data.local

internal class FlagHolder {
    /**
     * Starts false; it has no synchronization of its own.
     */
    var enabled: Boolean = false
}
