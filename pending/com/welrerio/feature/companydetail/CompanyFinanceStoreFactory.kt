package com.welrerio.feature.companydetail

import app.companydetail.follow.FollowButtonStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Builds a FollowButtonStore for the given dispatcher and screen instance.
 */
object CompanyFinanceStoreFactory :
    Function2<Dispatcher, ScreenInstanceId, FollowButtonStore> {
    override fun invoke(
        dispatcher: Dispatcher,
        screenInstanceId: ScreenInstanceId,
    ) = FollowButtonStore(dispatcher, screenInstanceId)
}
