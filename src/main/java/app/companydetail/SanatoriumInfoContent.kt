/*
 * Renders a full-width ViewPropertyCard for whether the company has a sanatorium, with a title
 * from string resources, the row state unwrapped from the shown state, the edit callback and a
 * remembered SanatoriumFieldCallback.
 */
package app.companydetail

import app.analytics.event.ClipboardItemType
import app.company.detail.CompanyDetailState
import app.company.detail2.InfoRowState
import app.companydetail2.DataSourceInfo
import app.companydetail2.ViewPropertyCard
import app.util2.ComposeUtils
import com.welrerio.R
import optional.OptionalSome
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class SanatoriumInfoContent(
    val uiState: CompanyDetailState.ContentShown,
    val onEdit: (DataSourceInfo) -> Unit,
    val onFieldChange: (ClipboardItemType, String) -> Unit
) {

    @Composable
    operator fun invoke() {
        val title = ComposeUtils.getStringRes(R.string.company_detail_information_has_sanatorium)
        // Both casts fail unless hasSanatorium is an OptionalSome holding an InfoRowState, so call
        // this only when the value is present.
        val rowState = (uiState.hasSanatorium as OptionalSome<*>).value as InfoRowState
        // Remembers the field callback until onFieldChange changes.
        val fieldCallback = remember(onFieldChange) { SanatoriumFieldCallback(onFieldChange, 0) }
        ViewPropertyCard(Modifier.fillMaxWidth(), title, rowState, onEdit, fieldCallback)
    }
}
