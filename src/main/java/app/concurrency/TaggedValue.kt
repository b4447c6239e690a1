/*
 * Pairs an integer kind with a value, and kind 0 prints the value in angle brackets.
 */
package app.concurrency

internal class TaggedValue(
    val kind: Int,
    val value: Any?
) {
    override fun toString() = when (this.kind) {
        // The value must be a String or null, or the cast throws.
        0 -> "<${value as String?}>"
        else -> super.toString()
    }
}
