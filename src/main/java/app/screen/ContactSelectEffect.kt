package app.screen

import app.contacts.presentation.FollowingTabViewProperty
import com.welrerio.shared.feature.contactlist.following.viewproperty.FollowingTabViewProperty.TargetControl.TargetControlType

/**
 * A plain call with no state, so onSelect runs again on every invocation with the current target
 * control type.
 */
internal fun ContactSelectEffect(
    viewProperty: FollowingTabViewProperty,
    onSelect: (TargetControlType) -> Unit,
) {
    onSelect(viewProperty.targetControl.type)
}
