/*
 * Count limit: either unlimited or capped at a given count.
 */
package expiration

sealed class CountLimit {
    object CountUnlimited : CountLimit()
    data class CountLimited(val count: Int) : CountLimit() {
        override fun toString(): String {
            return "Limited(count=$count)"
        }
    }
}
