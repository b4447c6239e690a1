/*
 * Renders a full-width ViewPropertyCard for annual days off: it reads the title from string
 * resources, unwraps the row state from the shown company state, and passes the edit callback plus
 * a remembered clipboard callback.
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

class DaysOffInfoContent(
    val uiState: CompanyDetailState.ContentShown,
    val onEdit: (DataSourceInfo) -> Unit,
    val onFieldChange: (ClipboardItemType, String) -> Unit
) {

    @Composable
    operator fun invoke() {
        val title = ComposeUtils.getStringRes(R.string.company_detail_information_number_of_days_off_per_year)
        // Both casts fail unless numberOfDaysOffPerYear is an OptionalSome holding an
        // InfoRowState, so call this only when the value is present.
        val rowState = (uiState.numberOfDaysOffPerYear as OptionalSome<*>).value as InfoRowState
        // Remembers the field callback until onFieldChange changes.
        // kind 0 makes copies report NUMBER_OF_DAYS_OFF_PER_YEAR.
        val fieldCallback = remember(onFieldChange) { DaysOffFieldCallback(onFieldChange, 0) }
        ViewPropertyCard(Modifier.fillMaxWidth(), title, rowState, onEdit, fieldCallback)
    }
}
