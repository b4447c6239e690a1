/*
 * Groups the device id, signed timestamp and authorization strings; equality compares all three.
 */
package app.auth

data class DeviceAuthorizationHeader(
    val deviceId: String,
    val signedTimestamp: String,
    val authorization: String,
)
