/*
 * Describes the thread title as either hidden or shown with a display name and a joining-user
 * badge state. Shown gets value equality by hand over both properties, so two titles with the same
 * name and badge are equal.
 */
package app.chat.history

sealed class ThreadTitle {
    data object Hidden : ThreadTitle()

    class Shown(
        val displayName: String,
        val joiningUserCount: BadgeState,
    ) : ThreadTitle() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Shown) return false
            if (displayName != other.displayName) return false
            // Badge comparison relies on BadgeState's own equals.
            if (joiningUserCount != other.joiningUserCount) return false
            return true
        }

        /**
         * Combines displayName, then joiningUserCount, with factor 31, matching equals so equal
         * titles hash alike.
         */
        override fun hashCode(): Int {
            var result = displayName.hashCode()
            result = 31 * result + joiningUserCount.hashCode()
            return result
        }

        override fun toString(): String {
            return "Shown(displayName=$displayName, joiningUserCount=$joiningUserCount)"
        }
    }
}
