/*
 * Fetches the feature promotion and converts any error thrown by the call into a
 * FeaturePromotionResult. ApiErrorHandler sorts the error into a category, and that category picks
 * the result.
 */
package app.promotion

import api.HandlingResultReporter
import api.PromotionApi
import app.error.ApiErrorHandler
import app.error.ApiErrorHandler.ErrorResult
import app.state.FeaturePromotionResult

class PromotionRemoteDataSource(
    private val apiErrorHandler: ApiErrorHandler,
    private val promotionApi: PromotionApi,
    promotionMapper: PromotionMapper,
) {

    /**
     * Errors from the API call come back as a result value instead of being thrown.
     */
    suspend fun getPromotion(): FeaturePromotionResult {
        return try {
            val featurePromotion = promotionApi.getFeaturePromotion()
            FeaturePromotionResult.PromotionSuccess(featurePromotion)
        } catch (throwable: Throwable) {
            // Each known error category maps to one fixed result; for example, NotFound becomes
            // PromotionAuthFailure.
            when (val errorResult = apiErrorHandler.toErrorResult(throwable)) {
                is ErrorResult.NotFound -> FeaturePromotionResult.PromotionAuthFailure
                is ErrorResult.NetworkError -> FeaturePromotionResult.PromotionNetworkFailure
                is ErrorResult.Retry -> FeaturePromotionResult.PromotionEmpty
                is ErrorResult.Unavailable -> FeaturePromotionResult.PromotionLoading
                is ErrorResult.ServerError -> FeaturePromotionResult.PromotionServerFailure
                else -> {
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    FeaturePromotionResult.PromotionCancelled
                }
            }
        }
    }
}
