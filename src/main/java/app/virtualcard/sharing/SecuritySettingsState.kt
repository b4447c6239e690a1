/*
 * Security-settings states: Display holds the URL config, the chosen receiving-count limit and the
 * expiration policy, while the dismissed, hidden and idle cases are stateless singletons.
 */
package app.virtualcard.sharing

import expiration.CountLimit
import expiration.ExchangeUrlConfig
import expiration.ExpirationPolicy

/**
 * バーチャル名刺共有のセキュリティ設定
 */
sealed interface SecuritySettingsState {
    data class Display(
        val securitySettings: ExchangeUrlConfig,
        /**
         * 受け取り回数の設定
         */
        val selectedMaxReceivingCount: CountLimit,
        /**
         * 有効期限の設定
         */
        val selectedExpirationSetting: ExpirationPolicy
    ) : SecuritySettingsState
}
