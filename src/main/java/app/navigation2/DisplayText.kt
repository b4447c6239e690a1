/*
 * Wraps a string as a value: two instances are equal, hash alike and print alike exactly when
 * their strings match.
 */
package app.navigation2

class DisplayText(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayText) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
