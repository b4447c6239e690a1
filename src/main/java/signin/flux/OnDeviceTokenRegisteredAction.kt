package signin.flux

import account.DeviceAuthorizationStatus
import event.Action

/**
 * The result of storing a scanned device authorization token.
 */
data class OnDeviceTokenRegisteredAction(
    val status: DeviceAuthorizationStatus
) : Action
