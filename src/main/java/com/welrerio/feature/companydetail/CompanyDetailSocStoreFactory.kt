package com.welrerio.feature.companydetail

import app.companydetail4.CompanyFinanceStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Builds a CompanyFinanceStore for the given dispatcher and screen instance.
 */
internal object CompanyDetailSocStoreFactory : Function2<Dispatcher, ScreenInstanceId, CompanyFinanceStore> {
    override fun invoke(
        dispatcher: Dispatcher,
        screenInstanceId: ScreenInstanceId,
    ) = CompanyFinanceStore(dispatcher, screenInstanceId)
}
