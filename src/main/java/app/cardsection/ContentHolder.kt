/*
 * Lays out the business-partner card of the company detail screen as one Compose column: a section
 * title followed by a ColumnItems list. Each row is an object that implements a composable lambda.
 * A row is built only when the matching field of the screen state is an OptionalSome, so the list
 * holds zero to three rows. The state and both callbacks go unchanged into every row, and each row
 * reads its own field when it is drawn.
 */
package app.cardsection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.analytics.event.ClipboardItemType
import app.companydetail2.DataSourceInfo
import app.companyinfo.ColumnItems
import app.companyinfo.SectionTitle
import app.optional.OptionalSome
import app.state5.ContentState
import app.theme.ColorPalette
import app.util2.ComposeUtils
import com.welrerio.R

object ContentHolder {

    /**
     * The caller's modifier comes first and the background is chained after it, so any padding the
     * caller passes lies outside the coloured area.
     */
    @Composable
    fun BusinessPartnerSection(
        state: ContentState.ScreenStateHolder,
        modifier: Modifier,
        onSelect: (DataSourceInfo) -> Unit,
        onSalesDestinationChange: (ClipboardItemType, String) -> Unit
    ) {
        Column(
            modifier = modifier
                .background(ColorPalette.color13, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionTitle(ComposeUtils.getStringRes(R.string.company_detail_information_business_partner))
            // ColumnItems receives the shared divider content from CompanyInformationCache
            // together with the row list.
            ColumnItems(
                Modifier.padding(start = 16.dp),
                CompanyInformationCache.composableContent,
                // Only the rows whose data is present are shown.
                buildList<@Composable () -> Unit> {
                    // Row order is fixed as bank names, then suppliers, then sales destinations.
                    // For example, with only suppliers and sales destinations present, the list
                    // has those two rows in that order.
                    if (state.correspondentBankNames is OptionalSome<*>) {
                        add(BusinessPartnersContent(state, onSelect, onSalesDestinationChange))
                    }
                    if (state.suppliers is OptionalSome<*>) {
                        add(SuppliersContent(state, onSelect, onSalesDestinationChange))
                    }
                    if (state.salesDestinations is OptionalSome<*>) {
                        // InformationSectionContent unwraps salesDestinations without checking it
                        // again, so this check must stay in front of it.
                        add(InformationSectionContent(state, onSelect, onSalesDestinationChange))
                    }
                }
            )
        }
    }
}
