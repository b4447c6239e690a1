/*
 * Function object that builds a SearchQueryStore from a screen instance dispatcher and screen
 * instance id, wherever a store constructor is expected.
 */
package com.welrerio.feature.solberex

import f20.ScreenInstanceDispatcher
import f20.ScreenInstanceId
import sn.SearchQueryStore

object SearchQueryStoreConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> SearchQueryStore {
    override fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): SearchQueryStore {
        return SearchQueryStore(p0, p1)
    }
}
