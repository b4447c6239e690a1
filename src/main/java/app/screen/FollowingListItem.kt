/*
 * Renders a company row in the following list, reporting that company's id when the row is
 * clicked.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.welrerio.domain.entity.CompanyId
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.Company as CompanyItem

internal class FollowingListItem(
    private val contact: CompanyItem,
    private val onClick: (CompanyId) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Remembered per onClick and contact, so the clickable modifier keeps the same lambda
        // across recompositions until either one changes.
        val onClick = remember(onClick, contact) { { onClick(contact.companyId) } }
        FollowingItemRow(item = contact, modifier = Modifier.clickable(onClick = onClick).fillMaxWidth())
    }
}
