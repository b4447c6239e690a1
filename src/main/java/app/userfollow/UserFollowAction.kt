package app.userfollow

sealed class UserFollowAction {
    /**
     * The simple class name, computed once per instance on first access, e.g. "Loading".
     */
    val name: String by lazy { javaClass.simpleName }

    data class Success(val isFollowing: Boolean) : UserFollowAction()

    object ConnectionFailure : UserFollowAction()

    object Unreachable : UserFollowAction()

    object Rejected : UserFollowAction()

    object Failure : UserFollowAction()

    object Loading : UserFollowAction()
}
