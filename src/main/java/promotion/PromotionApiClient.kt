/*
 * Hides a promotion by sending a block request through PromotionApi and passing the response to
 * the shared ApiResponseHandler.
 */
package promotion

import api.ApiResponseHandler
import api.PromotionApi
import app.promotion.PromotionRemoteDataSource

/**
 * ApiClient class for promotion
 *
 * @property promotionApi PromotionApi instance
 */
class PromotionApiClient(
    private val promotionApi: PromotionApi,
    val cache: PromotionRemoteDataSource
) {
    suspend fun hidePromotion(promotionId: String) {
        val result = promotionApi.blockPromotion(promotionId)
        // The result goes only to the handler, and nothing is returned to the caller.
        ApiResponseHandler.handle(result)
    }
}
