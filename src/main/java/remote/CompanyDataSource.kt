/*
 * Calls the follow and unfollow endpoints and maps each outcome to a state: getting through
 * ApiResponseHandler.handle without an exception means success, an HttpException is mapped by its
 * status code, and an IOException gives a network error state.
 */
package remote

import api.ApiResponseHandler
import api.MelviLixApi
import app.state.CompanyResult
import app.state.StatusState
import com.welrerio.domain.entity.CompanyId
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Follows and unfollows companies on the server, turning the outcome into the result states the
 * company repository hands on.
 */
class CompanyDataSource(private val melviLixApi: MelviLixApi) {

    suspend fun follow(id: CompanyId): CompanyResult =
        try {
            ApiResponseHandler.handle(melviLixApi.followCompany(id.value))
            CompanyResult.CompanySuccess
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> CompanyResult.Unauthorized
                403 -> CompanyResult.Forbidden
                404 -> CompanyResult.NotFound
                // 503 is matched before the 500..599 range, so it yields Maintenance, not
                // ServerError.
                503 -> CompanyResult.Maintenance
                in 500..599 -> CompanyResult.ServerError
                else -> CompanyResult.OtherError
            }
        } catch (e: IOException) {
            CompanyResult.NetworkError
        }

    suspend fun unfollow(id: CompanyId): StatusState =
        try {
            ApiResponseHandler.handle(melviLixApi.unfollowCompany(id.value))
            StatusState.StatusReady
        } catch (e: HttpException) {
            // Any other status, 404 and 5xx included, gives StatusEmpty.
            if (e.code() == 401 || e.code() == 403) StatusState.StatusDenied else StatusState.StatusEmpty
        } catch (e: SocketTimeoutException) {
            // A timeout is an IOException too, so this catch must come first to tell it apart.
            StatusState.StatusTimeout
        } catch (e: IOException) {
            StatusState.StatusOffline
        }
}
