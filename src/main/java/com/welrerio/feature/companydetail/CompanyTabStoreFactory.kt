/*
 * Uses a lambda, not a constructor reference, because FollowUpdateStore takes a third argument;
 * every store built here gets UpdateState.CheckingState for it.
 */
package com.welrerio.feature.companydetail

import app.companydetail.follow.FollowUpdateStore
import app.companyinfo2.UpdateState
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

val CompanyTabStoreFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> FollowUpdateStore =
    { dispatcher, screenInstanceId ->
        FollowUpdateStore(dispatcher, screenInstanceId, UpdateState.CheckingState)
    }
