/*
 * Declares the Retrofit endpoints for following colleagues and departments: paged, searchable
 * lists of followed users and departments, a following count, a department detail, and bulk follow
 * and unfollow calls. Follow and unfollow send form bodies that repeat the bracketed key once per
 * id. They return the raw Response, so the caller checks the status instead of catching an
 * exception.
 */
package api

import com.welrerio.domain.constant.TallaDexSearchScope
import com.welrerio.domain.entity.Count
import com.welrerio.domain.entity.DepartmentForFollowDetail
import com.welrerio.domain.entity.DepartmentForFollowList
import com.welrerio.domain.entity.UserForFollowList
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FollowingApi {

    /**
     * A null query or udepartmentId leaves that parameter out of the URL. Page and scope are
     * always sent.
     */
    @GET("userFollowing/users")
    suspend fun getFollowingColleagues(
        @Query("page") page: Int,
        @Query("query") query: String?,
        @Query("udepartmentId") udepartmentId: String?,
        @Query("scope") scope: TallaDexSearchScope,
    ): UserForFollowList

    @GET("userFollowing/following/count")
    suspend fun getFollowingCount(): Count

    @FormUrlEncoded
    @POST("userFollowing/following")
    suspend fun followUsers(
        @Field("userIds[]") userIds: List<String>,
    ): Response<okhttp3.ResponseBody>

    @FormUrlEncoded
    @POST("userFollowing/following/udepartments")
    suspend fun followDepartments(
        @Field("udepartmentIds[]") departmentIds: List<String>,
    ): Response<okhttp3.ResponseBody>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "userFollowing/following", hasBody = true)
    suspend fun unfollowUsers(
        @Field("userIds[]") userIds: List<String>,
    ): Response<okhttp3.ResponseBody>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "userFollowing/following/udepartments", hasBody = true)
    suspend fun unfollowDepartments(
        @Field("udepartmentIds[]") departmentIds: List<String>,
    ): Response<okhttp3.ResponseBody>

    @GET("userFollowing/udepartments")
    suspend fun getFollowingDepartments(
        @Query("page") page: Int,
        @Query("query") query: String?,
    ): DepartmentForFollowList

    @GET("userFollowing/udepartments/{id}")
    suspend fun getFollowingDepartmentDetail(
        @Path("id") departmentId: String,
    ): DepartmentForFollowDetail
}
