/*
 * The four display states of the own-user following count, which the adapter draws on the me row.
 */
package app.callbacks4

sealed class FollowCount {
    object Hidden : FollowCount()
    data class Following(val count: Int) : FollowCount()
    object Unknown : FollowCount()
    object Recommend : FollowCount()
}
