package com.welrerio.feature.companydetail

import app.companydetail.follow.FollowButtonStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * Constructor reference, so a store is created per screen instance.
 */
val CompanyHeaderStoreFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> FollowButtonStore =
    ::FollowButtonStore
