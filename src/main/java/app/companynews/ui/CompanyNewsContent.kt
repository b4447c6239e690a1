/*
 * Lays out the business partner section: a fixed section title, then up to three rows built from
 * the screen state's correspondent banks, suppliers and sales destinations. Each row gets two
 * callbacks. A tap on its information icon hands the row's data source to onInformationClick. A
 * long tap passes the row's text to onItemLongClick, tagged with the field's ClipboardItemType.
 */
package app.companynews.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.analytics.event.ClipboardItemType
import app.companydetail.infoRow
import app.companydetail2.DataSourceInfo
import app.companyinfo.ColumnItems
import app.companyinfo.SectionTitle
import app.state5.ContentState
import app.theme.ColorPalette
import app.ui.component.ItemSeparator
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

/**
 * 企業詳細の取引先セクション: correspondent banks, suppliers and sales destinations, each only when
 * present.
 */
@Composable
fun CompanyNewsContent(
    modifier: Modifier,
    state: ContentState.ScreenStateHolder,
    onInformationClick: (DataSourceInfo) -> Unit,
    onItemLongClick: (ClipboardItemType, String) -> Unit,
) {
    // The caller's modifier comes first, so its size and padding apply outside the section's
    // background colour.
    Column(
        modifier = modifier.background(ColorPalette.color13, RectangleShape),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(title = getStringRes(R.string.company_detail_information_business_partner))
        // ColumnItems gets the rows as a list of composables, each drawn with an ItemSeparator as
        // its divider, inset 16 dp on both sides.
        ColumnItems(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            divider = { ItemSeparator() },
            items = buildList<@Composable () -> Unit> {
                infoRow(state.correspondentBankNames, R.string.company_detail_information_correspondent_banks, onInformationClick) {
                    // The tag tells a handler such as CopyTextHandler which field was copied
                    // before the text goes to the clipboard.
                    onItemLongClick(ClipboardItemType.CORRESPONDENT_BANKS, it)
                }
                infoRow(state.suppliers, R.string.company_detail_information_suppliers, onInformationClick) {
                    onItemLongClick(ClipboardItemType.SUPPLIERS, it)
                }
                infoRow(state.salesDestinations, R.string.company_detail_information_sales_destinations, onInformationClick) {
                    onItemLongClick(ClipboardItemType.SALES_DESTINATIONS, it)
                }
            },
        )
    }
}
