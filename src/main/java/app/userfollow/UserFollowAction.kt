package app.userfollow

sealed class UserFollowAction {
    /**
     * The simple class name, computed once per instance on first access, e.g. "Loading".
     */
    val name: String by lazy { javaClass.simpleName }

    /** The follow button shows once the following state is known. */
    val followButtonVisible: Boolean get() = this is Success

    data class Success(val isFollowing: Boolean) : UserFollowAction()

    object ConnectionFailure : UserFollowAction()

    object Unreachable : UserFollowAction()

    object Rejected : UserFollowAction()

    object Failure : UserFollowAction()

    object Loading : UserFollowAction()
}
