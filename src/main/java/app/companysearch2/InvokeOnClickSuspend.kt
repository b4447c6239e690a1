/*
 * Lets a coroutine call a plain callback; invokeSuspend never suspends.
 */
package app.companysearch2

internal class InvokeOnClickSuspend(
	val onClick: () -> Unit,
) {
	suspend fun invokeSuspend() = onClick()
}
