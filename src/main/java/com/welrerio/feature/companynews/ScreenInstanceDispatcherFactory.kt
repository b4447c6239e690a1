/*
 * Supplies CompanyNameFetchStateStore instances as a plain two-argument function, so it can be
 * passed wherever a (ScreenInstanceDispatcher, ScreenInstanceId) factory is expected; each call
 * builds a new store.
 */
package com.welrerio.feature.companynews

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId
import latestnews.CompanyNameFetchStateStore

/**
 * [CompanyNameFetchStateStore] を生成する。
 */
object ScreenInstanceDispatcherFactory :
    (ScreenInstanceDispatcher, ScreenInstanceId) -> CompanyNameFetchStateStore {
    override fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId,
    ): CompanyNameFetchStateStore {
        return CompanyNameFetchStateStore(
            dispatcher,
            screenInstanceId
        )
    }
}
