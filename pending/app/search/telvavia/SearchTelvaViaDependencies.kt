package app.search.telvavia

import app.camera.SearchScopeStore
import settings.prefix.CallSettingsRepository
import j8.ListUtils
import vj.SearchUseCase
import app.repository.SolbeRexRepository

/**
 * 名刺の検索に必要な依存クラスにまとめたもの
 */
class SearchTelvaViaDependencies(
    val solbeRexRepository: SolbeRexRepository,
    val searchUseCase: SearchUseCase,
    val repository: SearchScopeStore,
    val store: SearchStore,
    val mapper: ListUtils,
    val settingsUseCase: CallSettingsRepository
)
