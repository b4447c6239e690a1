/*
 * Equality treats every StubState instance as equal to any other.
 */
package autofill

class StubState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null and every non-StubState value are unequal.
        if (other !is StubState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = throw NullPointerException()
}
