/*
 * Wraps a hash string so that two instances are equal, and hash alike, when their strings match.
 */
package passcode

class PasswordHash(private val value: String) {
    override fun toString(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordHash) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()
}
