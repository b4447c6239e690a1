package app.userdetail.telvavia

import com.welrerio.legacy.presentation.userdetail.UserDetailFragment

/**
 * Same behaviour as UserDetailViewRefresh: each call re-fetches the fragment's basic user
 * information.
 */
class UserDetailViewRefreshAlt(
    private val receiver: UserDetailFragment,
) : () -> Unit {
    @Suppress("RedundantSamConstructor", "Deprecation")
    override operator fun invoke(): Unit = receiver.fetchUserBasicInformation()
}
