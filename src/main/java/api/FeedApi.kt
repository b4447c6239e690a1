package api

import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.LegacyPagedItems
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * [FeedBody] 関連の API
 */
interface FeedApi {
    /**
     * API: タイムライン取得
     * Method: GET
     */
    @GET("feeds")
    suspend fun getFeeds(@Query("cursor") nextCursor: String?): LegacyPagedItems<FeedBody>
}
