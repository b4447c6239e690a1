/*
 * Lays out the basic information section of a shown company and defines the row helpers that the
 * sections share. CompanyInformation adds one composable lambda per present value to a list in
 * display order: linked rows for address and phone, a card for the industry, and infoRow rows for
 * sales, capital, employees and the founding dates. infoRow, which the other sections also import,
 * wraps a present value in a ViewPropertyCard; linkedRow builds an InformationCard whose tap hands
 * the shown text to a handler and whose long press hands on the copy text.
 */
package app.companydetail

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
import app.company.detail2.InfoRowState
import app.companydetail2.DataSourceInfo
import app.companydetail2.InformationCard
import app.companydetail2.ViewPropertyCard
import app.companyinfo.ColumnItems
import app.companyinfo.SectionTitle
import app.companyinfo.state.CompanyInfoState
import app.companyinfo.state.LinkedTextWithInformationViewProperty
import app.screen3.NonNullChecker.Companion.clickableWithLongPress
import app.theme.ColorPalette
import app.ui.component.ItemSeparator
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R
import option.Option
import option.OptionalSome

/**
 * 企業詳細の基本情報セクション: address and phone (tappable), industry, sales, capital, employees and
 * the founding dates, each only when present, under the section title.
 */
@Composable
fun CompanyInformation(
    modifier: Modifier,
    state: CompanyInfoState.ContentShown,
    onInformationClick: (DataSourceInfo) -> Unit,
    onPhoneClick: (String) -> Unit,
    onAddressClick: (String) -> Unit,
    onItemLongClick: (ClipboardItemType, String) -> Unit,
) {
    Column(
        modifier = modifier.background(ColorPalette.color13, RectangleShape),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(title = getStringRes(R.string.company_detail_information_basic_information))
        ColumnItems(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            divider = { ItemSeparator() },
            items = buildList<@Composable () -> Unit> {
                // A tap on the address hands its text to onAddressClick and one on the phone
                // number to onPhoneClick; the long presses of both report the copy text.
                linkedRow(state.address, R.string.company_info_address_label_text, onInformationClick, onAddressClick) {
                    onItemLongClick(ClipboardItemType.ADDRESS, it)
                }
                linkedRow(state.phoneNumber, R.string.company_info_phone_number_label_text, onInformationClick, onPhoneClick) {
                    onItemLongClick(ClipboardItemType.TEL, it)
                }
                // A local val lets the is check smart-cast industry so the lambda can read
                // industry.value.
                val industry = state.industry
                if (industry is OptionalSome) add {
                    InformationCard(
                        modifier = Modifier.fillMaxWidth().clickableWithLongPress(false, {}, {
                            // The long press copies copyText, not the joined body.
                            onItemLongClick(ClipboardItemType.INDUSTRY, industry.value.copyText)
                        }),
                        title = getStringRes(R.string.company_info_industry_label_text),
                        body = listOf(industry.value.main, industry.value.sub).filter { it.isNotEmpty() }.joinToString("\n"),
                        viewProperty = industry.value.infoIconState,
                        onInformationClick = onInformationClick,
                    )
                }
                infoRow(state.latestSales, R.string.company_info_latest_sales_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.LATEST_SALES, it)
                }
                infoRow(state.capitalStock, R.string.company_info_capital_stock_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.CAPITAL_STOCK, it)
                }
                infoRow(state.numberOfEmployee, R.string.company_detail_information_basic_information_number_of_employee, onInformationClick) {
                    onItemLongClick(ClipboardItemType.NUMBER_OF_EMPLOYEES, it)
                }
                infoRow(state.founded, R.string.company_info_founded_year_month_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.FOUNDED_YEAR_MONTH, it)
                }
                infoRow(state.established, R.string.company_info_established_year_month_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.ESTABLISHED_YEAR_MONTH, it)
                }
            },
        )
    }
}

/** Adds a titled row for a present [row]; a long press copies its text. */
internal fun MutableList<@Composable () -> Unit>.infoRow(
    row: Option<InfoRowState>,
    title: Int,
    onInformationClick: (DataSourceInfo) -> Unit,
    onCopy: (String) -> Unit,
) {
    // An absent row adds nothing to the list; for a present one the card is only built when the
    // added lambda is composed.
    if (row is OptionalSome) add {
        // The title arrives as a string resource id and is resolved at composition time.
        ViewPropertyCard(
            modifier = Modifier.fillMaxWidth(),
            title = getStringRes(title),
            viewProperty = row.value,
            onInformationClick = onInformationClick,
            onCopy = onCopy,
        )
    }
}

/** Adds a titled row for a present [row]: a tap (when it is clickable) hands its text on, a long press copies it. */
private fun MutableList<@Composable () -> Unit>.linkedRow(
    row: Option<LinkedTextWithInformationViewProperty>,
    title: Int,
    onInformationClick: (DataSourceInfo) -> Unit,
    onClick: (String) -> Unit,
    onCopy: (String) -> Unit,
) {
    // Present rows only; the value is read once inside the lambda, so the body and both handlers
    // use the same LinkedTextWithInformationViewProperty.
    if (row is OptionalSome) add {
        val value = row.value
        // value.clickable decides whether the tap is active; the tap passes the displayed text
        // while the long press passes copyText, a separate field.
        InformationCard(
            modifier = Modifier.fillMaxWidth()
                .clickableWithLongPress(value.clickable, { onClick(value.text) }, { onCopy(value.copyText) }),
            title = getStringRes(title),
            body = value.text,
            viewProperty = value.infoIconState,
            onInformationClick = onInformationClick,
        )
    }
}
