/*
 * Shows the founded year as a full-width ViewPropertyCard with a localized label, the row state,
 * onSelect and a copy action that wraps labelFormatter.
 */
package app.company.info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics.event.ClipboardItemType
import app.company.detail2.InfoRowState
import app.companydetail2.DataSourceInfo
import app.companydetail2.ViewPropertyCard
import app.util2.ComposeUtils
import app.companyinfo.state.CompanyInfoState
import app.copy.CopyTextAction
import app.optional.OptionalSome
import com.welrerio.R

class FoundedYearItem(val state: CompanyInfoState.ContentShown,
                      val onSelect: (DataSourceInfo) -> Unit,
                      val labelFormatter: (ClipboardItemType, String) -> Unit) {

    @Composable
    operator fun invoke() {
        val label = ComposeUtils.getStringRes(R.string.company_info_founded_year_month_label_text)
        // founded must be an OptionalSome holding an InfoRowState. An absent value or another
        // payload type makes the cast throw, so this item may only be shown when the value is
        // present.
        val value = (state.founded as OptionalSome<*>).value as InfoRowState
        // Remembered until labelFormatter changes, so other passes reuse the same copy action.
        val onCopyAction = remember(labelFormatter) { CopyTextAction(labelFormatter, 1) }
        // onSelect is passed through unchanged, and only labelFormatter is wrapped, here in a
        // CopyTextAction.
        ViewPropertyCard(Modifier.fillMaxWidth(), label, value, onSelect, onCopyAction)
    }
}
