/*
 * Fetches the current feature promotion and posts a promotion id to the block endpoint, returning
 * the raw response for the caller to check.
 */
package api

import com.welrerio.domain.entity.FeaturePromotion
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface PromotionApi {

    @GET("promotion/feature")
    suspend fun getFeaturePromotion(): FeaturePromotion

    @FormUrlEncoded
    @POST("promotion/block")
    suspend fun blockPromotion(
        @Field("promotionId") promotionId: String,
    ): Response<ResponseBody>
}
