package api

import com.welrerio.domain.entity.UserProfile
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * [UserProfile] 関連の API
 */
interface UserProfileApi {
    /**
     * API: ユーザープロフィール取得
     * Method: GET
     */
    @GET("userProfile")
    suspend fun getUserProfile(@Query("userId") userId: String): UserProfile
}
