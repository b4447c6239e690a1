/*
 * Renders the familiar-users section as one full-width lazy-list item, wiring the shared
 * FamiliarUsersState into MemberSection together with the click and dismiss callbacks.
 */
package app.companydetail2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.companydetail.ui.FamiliarUsersState
import com.welrerio.domain.entity.CompanyFamiliarUser

class FamiliarUserItem(
    private val presenter: FamiliarUsersState,
    private val onUserClick: (CompanyFamiliarUser) -> Unit,
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The click lambda forwards only onClickResource from what MemberSection reports, so
        // onUserClick receives that value and nothing else.
        MemberSection(
            Modifier.fillMaxWidth(),
            presenter,
            { onUserClick(it.onClickResource) },
            onDismiss
        )
    }
}
