/*
 * Plain, non-composable helper that reports the tab's current target to onSelect right away.
 */
package app.screen

import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.TargetControl.TargetControlType

internal fun ContactSelectEffect(
    viewProperty: FollowingTabViewProperty,
    onSelect: (TargetControlType) -> Unit,
) {
    // The call is synchronous and runs every time this function runs; nothing here limits it to
    // one call.
    onSelect(viewProperty.targetControl.currentTarget)
}
