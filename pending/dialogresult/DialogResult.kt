package dialogresult

/**
 * How a dialog was left: confirmed with its positive button, canceled (back or outside tap), or
 * neither (dismissed some other way).
 */
data class DialogResult(
    val isConfirmed: Boolean,
    val isCanceled: Boolean,
)
