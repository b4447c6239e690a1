/*
 * Declares the Retrofit endpoints for colleagues: a paged user sync, a colleague's virtual card
 * and its URL, and a scoped user search.
 */
package api

import com.welrerio.domain.constant.UserScope
import com.welrerio.domain.entity.SynchronizedUserList
import com.welrerio.domain.entity.UserForList
import com.welrerio.domain.entity.virtualcard.ColleagueVirtualCard
import com.welrerio.domain.entity.virtualcard.ColleagueVirtualCardUrl
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    @GET("users/sync")
    suspend fun syncUsers(@Query("page") page: Int): SynchronizedUserList

    @GET("users/{id}/ecard")
    suspend fun getColleagueVirtualCard(
        @Path("id") userId: String,
    ): ColleagueVirtualCard

    /**
     * Both ids are inserted as URL-encoded path segments.
     */
    @GET("users/{id}/ecards/{ecardId}/url")
    suspend fun getColleagueVirtualCardUrl(
        @Path("id") userId: String,
        @Path("ecardId") virtualCardId: String,
    ): ColleagueVirtualCardUrl

    /**
     * Returns Response inside the Observable, so HTTP errors arrive as values. The query is always
     * sent even when empty, and each excluded id repeats the excludeUserIds[] key; an empty array
     * sends none.
     */
    @GET("users")
    fun searchUsers(
        @Query("scope") scope: UserScope,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("query") query: String,
        @Query("excludeUserIds[]") userIds: Array<String>,
    ): io.reactivex.Observable<Response<List<UserForList>>>
}
