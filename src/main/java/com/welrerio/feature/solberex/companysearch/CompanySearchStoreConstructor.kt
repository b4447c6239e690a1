/*
 * Function object that builds a CompanySearchStore from a screen instance dispatcher and id, in
 * the same form as the search store constructors.
 */
package com.welrerio.feature.solberex.companysearch

import f20.ScreenInstanceDispatcher
import f20.ScreenInstanceId
import app.companysearch.flux.CompanySearchStore

object CompanySearchStoreConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> CompanySearchStore {
    override fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): CompanySearchStore {
        return CompanySearchStore(p0, p1)
    }
}
