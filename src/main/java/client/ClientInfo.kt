package client

/**
 * The OS version, device model and app version of this client, built from AppInfo.
 */
data class ClientInfo(
    val osVersion: String,
    val deviceModel: String,
    val appVersion: String,
)
