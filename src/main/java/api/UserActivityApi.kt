package api

import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.UserActivity
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * ユーザ活動状況 API
 */
interface UserActivityApi {
    /**
     * API: 初回ログイン済みにする
     * Method POST
     */
    @POST("userActivity/SmartphoneApplicationFirstLogin")
    suspend fun markFirstLogin(): Item<UserActivity>

    /**
     * API: 初回ログイン済み状態を取得
     * Method GET
     */
    @GET("userActivity/SmartphoneApplicationFirstLogin")
    suspend fun getFirstLogin(): Item<UserActivity>
}
