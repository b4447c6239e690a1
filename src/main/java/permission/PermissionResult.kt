package permission

/**
 * The answer to a runtime permission request: whether it was granted and, when it was not,
 * whether the system would still show its rationale (false: the user chose not to be asked again).
 */
data class PermissionResult(
    val granted: Boolean,
    val shouldShowRationale: Boolean,
)
