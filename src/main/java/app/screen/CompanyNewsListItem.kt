/*
 * Lazy-list item that shows ContactTypeHeaders across the full width and turns a header selection
 * into a target type, which it passes to content.
 */
package app.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contacts.presentation.FollowingTabViewProperty

internal class CompanyNewsListItem(
    private val content: (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit,
    private val company: FollowingTabViewProperty
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Only ColleagueContactListShown yields ColleagueTarget. Any other shown value, including
        // other ContactListShown kinds, falls through to CompanyTarget, so a new colleague-like
        // state needs its own branch here.
        ContactTypeHeaders(
            item = company,
            modifier = Modifier.fillMaxWidth(),
            onSelect = { shown ->
                content(
                    if (shown is FollowingTabViewProperty.ContentState.ContactListShown.ColleagueContactListShown) FollowingTabViewProperty.TargetControl.TargetControlType.ColleagueTarget
                    else FollowingTabViewProperty.TargetControl.TargetControlType.CompanyTarget
                )
            }
        )
    }
}
