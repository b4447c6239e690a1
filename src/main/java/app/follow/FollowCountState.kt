/*
 * Models loading a follow count. The Count case works out once whether the count is zero.
 */
package app.follow

sealed class FollowCountState {
    object Idle : FollowCountState()
    object Loading : FollowCountState()
    object Error : FollowCountState()
    data class Count(val count: Int) : FollowCountState() {
        val isZero: Boolean = count == 0
    }
}
