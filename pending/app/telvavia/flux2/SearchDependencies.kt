package app.telvavia.flux2

import app.flux.Dispatcher
import settings.prefix.CallSettingsRepository

/**
 * 検索結果用のActionに必要な依存関係
 *
 * @property store ストア
 * @property settingsUseCase 設定のユースケース
 */
class SearchDependencies(
    val store: Dispatcher,
    val settingsUseCase: CallSettingsRepository,
)
