/*
 * Renders an owner header row in the colleague list as a full-width clickable row that passes the
 * owner's user id to onClick.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.contacts.presentation.FollowingTabViewProperty
import app.auth.UserId

class FollowingItemContent(
    private val item: FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.OwnerHeader,
    private val onClick: (UserId) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Remembering on both callback and item rebuilds the click lambda only when either
        // changes, so the clickable modifier stays stable across recompositions.
        val onClick = remember(onClick, item) { { onClick(item.userId) } }
        OwnerHeaderRow(
            item = item,
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
        )
    }
}
