package com.welrerio.legacy.presentation.capture.camera

import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import store.AllControlEnabledStore
import store.CameraModeStore

/**
 * Constructor reference, so the camera screen's mode store is created per screen instance.
 */
val ScreenControllerFactory: (Dispatcher, ScreenInstanceId) -> CameraModeStore =
    ::CameraModeStore

/**
 * Constructor reference, so the camera screen's controls' enabled store is created per screen
 * instance.
 */
val ScreenStoreFactory: (Dispatcher, ScreenInstanceId) -> AllControlEnabledStore =
    ::AllControlEnabledStore
