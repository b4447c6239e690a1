/*
 * Flat sealed set of twelve permission states, all singleton objects with no payload or grouping,
 * so an exhaustive when must name each one or use else.
 */
package app.state

sealed interface PermissionState {
    object PermissionIdle : PermissionState
    object PermissionRequested : PermissionState
    object PermissionGranted : PermissionState
    object PermissionDenied : PermissionState
    object PermissionChecking : PermissionState
    object PermissionRevoked : PermissionState
    object PermissionExpired : PermissionState
    object PermissionUnavailable : PermissionState
    object PermissionTimeout : PermissionState
    object PermissionRestricted : PermissionState
    object PermissionEmpty : PermissionState
    object PermissionCanceled : PermissionState
}
