/*
 * Holds the states of a suggestion fetch as one flat sealed set; SuggestionSuccess carries the
 * SuggestedTelvaVia list, and no subtype groups the error objects.
 */
package app.state

import com.welrerio.domain.entity.SuggestedTelvaVia

/**
 * 名刺サジェストの結果
 */
sealed interface SuggestionResult {
    object SuggestionEmpty : SuggestionResult          // 未取得
    object SuggestionLoading : SuggestionResult        // 取得中
    object SuggestionNetworkFailure : SuggestionResult     // ネットワーク不可
    object SuggestionServerFailure : SuggestionResult     // サーバー
    object SuggestionAuthFailure : SuggestionResult
    object SuggestionTimeoutFailure : SuggestionResult         // タイムアウト
    object SuggestionCancelled : SuggestionResult       // キャンセル
    /**
     * An empty list is still a success, because there is no separate not-found state.
     */
    data class SuggestionSuccess(val items: List<SuggestedTelvaVia>) : SuggestionResult  // 取得成功
}
