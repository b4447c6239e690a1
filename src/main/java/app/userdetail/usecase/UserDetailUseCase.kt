/*
 * Builds a colleague's profile and virtual-card state from two remote APIs, treating 403 and 404
 * responses on the card lookup as states rather than errors.
 */
package app.userdetail.usecase

import api.UserApi
import api.UserProfileApi
import model.ColleagueBasicInfo
import model.VirtualCardState
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.domain.entity.UserId
import retrofit2.HttpException
import service.UserProfileApiProvider

class UserDetailUseCase(
    val virtualCardClient: RepositoryHolder,
    private val userProfileService: UserProfileApiProvider
) {
    /**
     * The profile is fetched first, so the card lookup only runs after it returns, and profile
     * failures propagate unchanged.
     */
    suspend fun getColleagueBasicInformation(userId: UserId): ColleagueBasicInfo {
        val value = userProfileService.api
        return ColleagueBasicInfo(
            (value as UserProfileApi).getUserProfile(userId.toString()),
            getColleagueVirtualCardState(userId)
        )
    }

    internal suspend fun getColleagueVirtualCardState(id: UserId): VirtualCardState {
        try {
            val value = virtualCardClient.repository
            return VirtualCardState.Available(
                (value as UserApi).getColleagueVirtualCard(id.toString())
            )
        } catch (e: Throwable) {
            // Throwables that are not HttpException, including coroutine cancellation, are
            // rethrown unchanged.
            val httpException = e as? HttpException ?: throw e
            val code = httpException.code()
            // For example, 403 yields Forbidden, 404 yields NotFound, and 500 is rethrown to the
            // caller.
            if (code == 403) {
                return VirtualCardState.Forbidden
            }
            if (code == 404) {
                return VirtualCardState.NotFound
            }
            throw e
        }
    }
}
