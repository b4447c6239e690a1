/*
 * Draws the suppliers row as a composable function object: it unwraps the row state from the
 * screen state, shows it in a full-width property card under a localized title, and passes info
 * taps and copies to the constructor callbacks.
 */
package app.cardsection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.event.ClipboardItemType
import app.company.detail2.InfoRowState
import app.companydetail2.DataSourceInfo
import app.companydetail2.ViewPropertyCard
import app.optional.OptionalSome
import app.state5.ContentState
import app.util2.ComposeUtils
import com.welrerio.R

/**
 * The suppliers row of the business partner section, built only when suppliers is present.
 */
class SuppliersContent(
    private val state: ContentState.ScreenStateHolder,
    private val onSelect: (DataSourceInfo) -> Unit,
    private val onSalesDestinationChange: (ClipboardItemType, String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val sectionName: String = ComposeUtils.getStringRes(R.string.company_detail_information_suppliers)
        // A suppliers value that is not OptionalSome, or holds something other than an
        // InfoRowState, throws ClassCastException during composition.
        val row: InfoRowState = (state.suppliers as OptionalSome<*>).value as InfoRowState
        // Copied text is tagged SUPPLIERS, so the receiver can tell it from other rows' copies.
        ViewPropertyCard(
            modifier = Modifier.fillMaxWidth(),
            title = sectionName,
            viewProperty = row,
            onInformationClick = onSelect,
            onCopy = { onSalesDestinationChange(ClipboardItemType.SUPPLIERS, it) },
        )
    }
}
