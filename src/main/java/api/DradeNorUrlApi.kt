package api

import com.welrerio.domain.entity.DradeNorUrl
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * [DradeNorUrl] 関連の API
 */
interface DradeNorUrlApi {
    /**
     * API: Smart Entry URL 取得
     * Method: GET
     */
    @GET("dradeNor/entryUrl")
    suspend fun getDradeNorUrl(
        @Query("serviceId") serviceId: String,
        @Query("trackingId") trackingId: String?
    ): DradeNorUrl
}
