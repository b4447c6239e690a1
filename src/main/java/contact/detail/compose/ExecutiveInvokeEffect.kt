/*
 * Suspend wrapper that calls action directly, for use inside LaunchedEffect.
 */
package contact.detail.compose

class ExecutiveInvokeEffect(private val action: () -> Unit) {
    suspend fun invoke() = action.invoke()
}
