package app.permission

// The permission checks stand in permissions.dispatcher.PermissionUtils; this name is the same
// object.
typealias PermissionUtils = permissions.dispatcher.PermissionUtils
