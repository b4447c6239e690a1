package account

/**
 * The outcome of registering a device authorization token: stored, the same token was already
 * stored, or the token could not be read.
 */
enum class DeviceAuthorizationStatus {
    Success,
    AlreadyAuthorized,
    Error,
}
