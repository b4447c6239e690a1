/*
 * Constructor reference used as a factory; each call creates a new FollowStatusStore for the given
 * dispatcher and screen instance.
 */
package com.welrerio.feature.companydetail

import app.companydetail.follow.FollowStatusStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

val CompanyNoteStoreFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> FollowStatusStore =
    ::FollowStatusStore
