/*
 * Same shape as CompanyDetailStoreFactory: a function object that builds one CompanyDetailStore
 * per dispatcher and screen instance.
 */
package com.welrerio.feature.companydetail

import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

internal object CompanyDetailStoreCreator : Function2<Dispatcher, ScreenInstanceId, CompanyDetailStore> {
    override fun invoke(
        dispatcher: Dispatcher,
        screenInstanceId: ScreenInstanceId,
    ) = CompanyDetailStore(dispatcher, screenInstanceId)
}
