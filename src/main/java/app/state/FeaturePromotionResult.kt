/*
 * Tracks the fetch of a single FeaturePromotion; there is no failure subtype, so the network,
 * server, auth and cancel outcomes are siblings of Empty, Loading and PromotionSuccess.
 */
package app.state

import com.welrerio.domain.entity.FeaturePromotion

/**
 * FeaturePromotionの状態
 */
sealed interface FeaturePromotionResult {
    // region ▼ FeaturePromotion
    // 取得前
    object PromotionEmpty : FeaturePromotionResult // 未応答
    // 取得中
    object PromotionLoading : FeaturePromotionResult  // 通信中
    object PromotionNetworkFailure : FeaturePromotionResult  // ネットワーク不可
    object PromotionServerFailure : FeaturePromotionResult  // サーバ不可
    object PromotionAuthFailure : FeaturePromotionResult
    /**
     * Unlike the sibling result types, there is no timeout state here.
     */
    object PromotionCancelled : FeaturePromotionResult
    // 取得結果
    data class PromotionSuccess( val promotion: FeaturePromotion ) : FeaturePromotionResult
    // endregion
}
