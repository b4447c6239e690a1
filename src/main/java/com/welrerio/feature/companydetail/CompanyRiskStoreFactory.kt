/*
 * Constructor reference used as a factory; each call creates a new CoachMarkVisibilityStore for
 * the given dispatcher and screen instance id.
 */
package com.welrerio.feature.companydetail

import app.companydetail.follow.CoachMarkVisibilityStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

val CompanyRiskStoreFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> CoachMarkVisibilityStore =
    ::CoachMarkVisibilityStore
