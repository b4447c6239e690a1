package api

import com.welrerio.domain.entity.SyncResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.Date

/**
 * 名刺同期 API 群
 */
interface TelvaViaSyncApi {
    /**
     * API: 名刺の同期
     * Method: POST
     */
    @FormUrlEncoded
    @POST("bizCards/synchronize")
    fun synchronizeBizCards(
        @Field("userIds[]") userIds: List<String>,
        @Field("lastSyncTimestamp") lastSyncTimestamp: Date,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("startTimestamp") startTimestamp: Date,
    ): io.reactivex.Observable<SyncResponseBody>

    /**
     * API: 名刺の取得
     * Method: POST
     */
    @FormUrlEncoded
    @POST("bizCards/initialize")
    fun initializeBizCards(
        @Field("userIds[]") userIds: List<String>,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("startTimestamp") startTimeStamp: Date,
    ): io.reactivex.Observable<SyncResponseBody>
}
