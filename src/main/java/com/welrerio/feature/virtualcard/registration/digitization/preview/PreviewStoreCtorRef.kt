/*
 * Exposes the CaptureStore constructor as a function that builds a new store from a dispatcher and
 * id.
 */
package com.welrerio.feature.virtualcard.registration.digitization.preview

import capture.CaptureStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

internal val PreviewStoreCtorRef: (ScreenInstanceDispatcher, ScreenInstanceId) -> CaptureStore =
    ::CaptureStore
