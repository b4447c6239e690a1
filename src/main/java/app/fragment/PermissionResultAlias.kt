package app.fragment

/** The permission answer under the name the settings screens use. */
typealias PermissionResult = permission.PermissionResult
