package com.welrerio.feature.solberex

import f20.ScreenInstanceDispatcher
import f20.ScreenInstanceId
import app.search.telvavia.MyDataTabPresenter

/**
 * Passed to the store factory to build the my data tab presenter; the dispatcher and id go through
 * unchanged.
 */
object SearchScreenStoreConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> MyDataTabPresenter {
    override fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): MyDataTabPresenter {
        return MyDataTabPresenter(p0, p1)
    }
}
