/*
 * Exposes the CompanyDetailStore constructor as a (Dispatcher, ScreenInstanceId) function. Each
 * invoke returns a new store, and nothing is cached.
 */
package com.welrerio.feature.companydetail

import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

internal object CompanyDetailStoreFactory : Function2<Dispatcher, ScreenInstanceId, CompanyDetailStore> {
    override fun invoke(
        dispatcher: Dispatcher,
        screenInstanceId: ScreenInstanceId,
    ) = CompanyDetailStore(dispatcher, screenInstanceId)
}
