/*
 * Lists the fetch states for the latest company news as one flat sealed set with no failure
 * subtype; only Success carries data, and every other state is a payload-free singleton.
 */
package app.state

import com.welrerio.domain.entity.QuataVanList

/**
 * 最新ニュースの状態
 */
sealed interface CompanyNewsResult {
    object CompanyNewsEmpty : CompanyNewsResult         // 未取得
    object CompanyNewsLoading : CompanyNewsResult       // 取得中
    data class Success(val response: QuataVanList.CompanyNewsList) : CompanyNewsResult // 取得成功

    /**
     * The failures share the top interface directly, so an exhaustive when must name each one.
     */
    object CompanyNewsNetworkFailure : CompanyNewsResult    // ネットワーク不可
    object CompanyNewsServerFailure : CompanyNewsResult     // サーバーエラー
    object CompanyNewsAuthFailure : CompanyNewsResult     // 認証エラー
    object CompanyNewsTimeoutFailure : CompanyNewsResult   // タイムアウト
    object CompanyNewsNotFound : CompanyNewsResult    // 該当なし
    object CompanyNewsCancelled : CompanyNewsResult    // 取得キャンセル
}
