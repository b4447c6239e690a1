package loginflux

import app.auth2.DeviceAuthenticationHolder
import screeninstance.Dispatcher

/**
 * What the sign-in screen needs to store a scanned device authorization token and dispatch the
 * result.
 */
class RegisterDeviceTokenActionCreator(
    val dispatcher: Dispatcher,
    val deviceAuthorizationUseCase: DeviceAuthenticationHolder,
)
