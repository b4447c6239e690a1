/*
 * Exposes the candidate store's constructor as a function value, so a caller can build that store
 * from a screen-instance dispatcher and id.
 */
package com.welrerio.feature.virtualcard.registration.digitization.confirm

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId
import app.virtualcard.digitize.DigitizeAsVirtualCardCandidateStore

/**
 * Only the constructor reference is held, so each call builds a new store.
 */
internal val confirmStoreCtorRef: (ScreenInstanceDispatcher, ScreenInstanceId) -> DigitizeAsVirtualCardCandidateStore =
    ::DigitizeAsVirtualCardCandidateStore
