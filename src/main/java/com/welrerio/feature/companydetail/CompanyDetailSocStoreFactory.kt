/*
 * Supplies the CompanyLatestNewsListFetchStateStore constructor as a plain two-argument function,
 * so code expecting a (Dispatcher, ScreenInstanceId) factory gets a new store per screen instance.
 */
package com.welrerio.feature.companydetail

import app.companydetail4.CompanyLatestNewsListFetchStateStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Builds a CompanyLatestNewsListFetchStateStore for the given dispatcher and screen instance.
 */
internal object CompanyDetailSocStoreFactory : Function2<Dispatcher, ScreenInstanceId, CompanyLatestNewsListFetchStateStore> {
    override fun invoke(
        dispatcher: Dispatcher,
        screenInstanceId: ScreenInstanceId,
    ) = CompanyLatestNewsListFetchStateStore(dispatcher, screenInstanceId)
}
