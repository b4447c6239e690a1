/*
 * A share outcome is either empty or a Success that carries the security config together with the
 * chosen receiving-count limit and expiration policy.
 */
package app.virtualcard.sharing

import expiration.CountLimit
import expiration.ExchangeUrlConfig
import expiration.ExpirationPolicy

sealed interface ShareResult {

    object EmptyResult : ShareResult

    data class Success(
        val securitySettings: ExchangeUrlConfig,
        /**
         * 受け取り回数の設定
         */
        val selectedMaxReceivingCount: CountLimit,
        /**
         * 有効期限の設定
         */
        val selectedExpirationSetting: ExpirationPolicy
    ) : ShareResult
}
