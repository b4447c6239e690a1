/*
 * Suspending effect body that reads the current target from the screen state when run and passes
 * it to onSelect.
 */
package app.screen

import app.contacts.presentation.FollowingTabViewProperty
import kotlinx.coroutines.CoroutineScope

class SelectionEffect(
    private val screenState: FollowingTabViewProperty,
    private val onSelect: (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The target is read when the effect runs, not when it is built.
        val value = screenState.targetControl.currentTarget
        onSelect(value)
    }
}
