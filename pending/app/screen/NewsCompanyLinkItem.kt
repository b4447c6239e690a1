/*
 * Lazy-list item that calls PagingError with a click handler that ContactListEntryAction builds
 * from the content callback, the constant 2 and company.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.contacts.presentation.FollowingTabViewProperty
import app.personhistory.ContactListEntryAction
import app.feed.ui.PagingError

internal class NewsCompanyLinkItem(
    private val content: (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit,
    private val company: FollowingTabViewProperty
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope
    ) {
        // The handler is keyed on content and company, so it is rebuilt only when one of them
        // changes, not on every recomposition.
        val onClick = remember(content, company) {
            ContactListEntryAction(content, 2, company)
        }

        PagingError(onClick)
    }

}
