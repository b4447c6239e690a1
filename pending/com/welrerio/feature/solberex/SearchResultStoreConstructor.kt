package com.welrerio.feature.solberex

import f20.ScreenInstanceDispatcher
import f20.ScreenInstanceId
import app.search.telvavia.AllTabPresenter

/**
 * Passed to the store factory to build the all tab presenter; the dispatcher and id are handed
 * over unchanged.
 */
object SearchResultStoreConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> AllTabPresenter {
    override fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): AllTabPresenter {
        return AllTabPresenter(p0, p1)
    }
}
