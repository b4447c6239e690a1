/*
 * Either hides the reaction count or shows it as text that is already formatted. Shown compares
 * only its count string, so two "99+" labels are equal whatever the real numbers were.
 */
package app.chat.history

sealed class ReactionCount {
    data object Hidden : ReactionCount()

    class Shown(
        val count: String,
    ) : ReactionCount() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Shown) return false
            if (count != other.count) return false
            return true
        }

        override fun hashCode(): Int {
            return count.hashCode()
        }

        override fun toString(): String {
            return "Shown(count=$count)"
        }
    }
}
