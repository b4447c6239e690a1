/*
 * Shows the established year as a full-width ViewPropertyCard with a localized label, the row
 * state, onSelect and a copy action that wraps labelFormatter.
 */
package app.company.info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics.event.ClipboardItemType
import app.callbacks.ForwardingCallback
import app.company.detail2.InfoRowState
import app.companydetail2.DataSourceInfo
import app.companydetail2.ViewPropertyCard
import app.util2.ComposeUtils
import app.companyinfo.state.CompanyInfoState
import app.optional.OptionalSome
import com.welrerio.R

class EstablishedYearItem(
    val state: CompanyInfoState.ContentShown,
    val onSelect: (DataSourceInfo) -> Unit,
    val labelFormatter: (ClipboardItemType, String) -> Unit) {

    @Composable
    operator fun invoke() {
        val label = ComposeUtils.getStringRes(R.string.company_info_established_year_month_label_text)
        // established must be an OptionalSome holding an InfoRowState. An absent value or another
        // payload type makes the cast throw, so this item may only be shown when the value is
        // present.
        val value = (state.established as OptionalSome<*>).value as InfoRowState
        // Remembered until labelFormatter changes, so other passes reuse the same copy action.
        val onCopyAction = remember(labelFormatter) { ForwardingCallback(6, labelFormatter) }
        // onSelect is passed through unchanged, and only labelFormatter is wrapped, here in a
        // ForwardingCallback.
        ViewPropertyCard(Modifier.fillMaxWidth(), label, value, onSelect, onCopyAction)
    }
}
