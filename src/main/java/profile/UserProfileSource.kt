package profile

import app.account.AccountRepository
import app.analytics.event.UserProfile
import app.analytics.event.getMixpanelUserProfile

/** The signed-in user's profile as the analytics events carry it, fetched from the account API. */
class UserProfileSource(
    private val accountRepository: AccountRepository,
) {
    suspend fun fetchUserProfile(): UserProfile = accountRepository.getMixpanelUserProfile()
}
