/*
 * Renders a company's basic-information section as a titled column on the app background, with a
 * row only for each piece of data the state actually holds. Content checks each optional field,
 * plus the two chart states, in a fixed order and collects one composable lambda per present item.
 * It then passes that list to ColumnItems, together with a HorizontalDivider as the divider. The
 * click callbacks are handed unchanged to the row composables.
 */
package app.company.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.companyinfo.ColumnItems
import app.companyinfo.SectionTitle
import app.companyinfo.state.CompanyInfoState
import app.companyinfo.state.LineChartState
import app.companyinfo.state.PieChartState
import app.util2.ComposeUtils
import com.welrerio.R
import option.OptionalSome
import app.theme.AppColors

@Composable
fun Content(
    modifier: Modifier,
    state: CompanyInfoState.CompanyInfoShown,
    onInformationButtonClick: (Modifier) -> Unit,
    onAddressClick: (Modifier) -> Unit,
    onPhoneNumberClick: (Modifier) -> Unit,
    onItemLongClick: (Modifier, String) -> Unit,
) {
    Column(
        modifier
            .background(
                color = AppColors.background,
                shape = RectangleShape,
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(
            title = ComposeUtils.getStringRes(R.string.company_detail_information_basic_information),
        )
        // Rows are gathered as lambdas instead of being called here, so the set of rows and their
        // order are fixed before ColumnItems composes them. The list order follows these checks. A
        // field that is not OptionalSome adds nothing, so a state with every field absent passes
        // an empty list.
        val items = buildList<@Composable () -> Unit> {
            if (state.address is OptionalSome) {
                add { AddressItem(state, onAddressClick, onInformationButtonClick, onItemLongClick) }
            }
            if (state.phoneNumber is OptionalSome) {
                add { PhoneNumberItem(state, onPhoneNumberClick, onInformationButtonClick, onItemLongClick) }
            }
            if (state.industry is OptionalSome) {
                add { IndustryItem(state, onInformationButtonClick, onItemLongClick) }
            }
            if (state.latestSales is OptionalSome) {
                add { LatestSalesItem(state, onInformationButtonClick, onItemLongClick) }
            }
            if (state.capitalStock is OptionalSome) {
                add { CapitalStockItem(state, onInformationButtonClick, onItemLongClick) }
            }
            if (state.numberOfEmployee is OptionalSome) {
                add { NumberOfEmployeeItem(state, onInformationButtonClick, onItemLongClick) }
            }
            if (state.founded is OptionalSome) {
                add { FoundedItem(state, onInformationButtonClick, onItemLongClick) }
            }
            if (state.established is OptionalSome) {
                add { EstablishedItem(state, onInformationButtonClick, onItemLongClick) }
            }
            // The charts are gated on their Shown variant instead of OptionalSome, and any other
            // chart state adds no row.
            if (state.performanceChart is LineChartState.LineChartShown) {
                add {
                    // Chart rows receive only the information-button callback, and get no
                    // long-click handler.
                    LineChartItem(
                        state = state,
                        onInformationButtonClick = onInformationButtonClick,
                    )
                }
            }
            if (state.businessStructureChart is PieChartState.PieChartShown) {
                add {
                    PieChartItem(
                        state = state,
                        onInformationButtonClick = onInformationButtonClick,
                    )
                }
            }
        }
        // Only start padding is applied, which indents the rows and dividers relative to the
        // section title above.
        ColumnItems(
            modifier = Modifier.padding(start = 16.dp),
            divider = { HorizontalDivider() },
            items = items,
        )
    }
}
