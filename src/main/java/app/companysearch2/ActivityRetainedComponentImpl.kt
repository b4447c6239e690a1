/*
 * Calls onReachedLastItem once, when this composable first enters the composition, through a
 * remembered InvokeOnClickSuspend wrapper.
 */
package app.companysearch2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

private class ActivityRetainedComponentImpl(private val onReachedLastItem: () -> Unit) {
    @Composable
    operator fun invoke() {
        // The wrapper is rebuilt when the callback changes.
        val effect =
            remember(onReachedLastItem) {
                InvokeOnClickSuspend(onReachedLastItem)
            }

        // Runs once when this item enters the composition.
        LaunchedEffect(true) {
            // LaunchedEffect(true) never restarts.
            effect.invokeSuspend()
        }
    }
}
