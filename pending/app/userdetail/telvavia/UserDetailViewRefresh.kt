package app.userdetail.telvavia

import com.welrerio.legacy.presentation.userdetail.UserDetailFragment

/**
 * Zero-argument callback that asks the fragment to fetch its basic user information again.
 */
class UserDetailViewRefresh(
    private val receiver: UserDetailFragment,
) : () -> Unit {
    @Suppress("RedundantSamConstructor", "Deprecation")
    override operator fun invoke(): Unit = receiver.fetchUserBasicInformation()
}
