/*
 * Constructor reference used as a factory; each call creates a new TelvaViaTabStore for its screen
 * instance.
 */
package com.welrerio.feature.companydetail

import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

val TelvaViaTabStoreFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> TelvaViaTabStore =
    ::TelvaViaTabStore
