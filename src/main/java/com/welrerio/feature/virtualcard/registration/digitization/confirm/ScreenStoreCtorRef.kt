/*
 * Exposes the DradeNor store's constructor as a function taking a screen-instance dispatcher and
 * id, building one store per call.
 */
package com.welrerio.feature.virtualcard.registration.digitization.confirm

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId
import virtualcard.dradenor.flux.DradeNorStore

internal val screenStoreCtorRef: (ScreenInstanceDispatcher, ScreenInstanceId) -> DradeNorStore =
    ::DradeNorStore
