/*
 * Lays out the stock information section of a shown company: legal form, securities code and
 * markets, public offering, fiscal month, shareholder count, the shareholder list and the
 * going-public plans, in that order. Rows go into a list of composable lambdas through infoRow,
 * which skips absent values, so the call order is the display order. Long presses hand a clipboard
 * type and text to onItemLongClick, info icons hand their data source to onInformationClick, and a
 * null modifier falls back to the plain Modifier.
 */
package app.company.shareholder.ui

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
import app.companydetail2.InformationCard
import app.companyinfo.ColumnItems
import app.companyinfo.SectionTitle
import app.screen3.NonNullChecker.Companion.clickableWithLongPress
import app.theme.ColorPalette
import app.ui.component.ItemSeparator
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R
import option.OptionalSome
import shareholder.ShareholderContentState

/**
 * 企業詳細の株式情報セクション: each present row under the section title; the shareholders list is
 * one row of "name  shares  ratio" lines. A null [modifier] is the plain one.
 */
@Composable
fun ShareholderContent(
    modifier: Modifier?,
    state: ShareholderContentState.ContentShown,
    onInformationClick: (DataSourceInfo) -> Unit,
    onItemLongClick: (ClipboardItemType, String) -> Unit,
) {
    // The background is chained after the caller's modifier, so any padding the caller sets lies
    // outside the colored area.
    Column(
        modifier = (modifier ?: Modifier).background(ColorPalette.color13, RectangleShape),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(title = getStringRes(R.string.company_detail_information_stock_information))
        ColumnItems(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            divider = { ItemSeparator() },
            items = buildList<@Composable () -> Unit> {
                infoRow(state.legalPersonalityName, R.string.company_info_legal_personality_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.JURIDICAL_PERSONALITY, it)
                }
                infoRow(state.securityCode, R.string.company_info_security_code_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.SECURITIES_MARKETS, it)
                }
                infoRow(state.securityMarkets, R.string.company_info_securities_markets_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.SECURITIES_MARKETS, it)
                }
                infoRow(state.publicOffering, R.string.company_info_public_offering_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.PUBLIC_OFFERING, it)
                }
                infoRow(state.currentPeriodResultFiscalMonth, R.string.company_info_fiscal_month_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.CURRENT_PERIOD_RESULT_FISCAL_MONTH, it)
                }
                infoRow(state.numberOfShareholders, R.string.company_info_number_of_shareholders_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.NUMBER_OF_SHAREHOLDERS, it)
                }
                // Held in a local val so the is check can smart-cast it and the added lambda can
                // read shareholders.value.
                val shareholders = state.shareholders
                if (shareholders is OptionalSome) add {
                    val value = shareholders.value
                    InformationCard(
                        modifier = Modifier.fillMaxWidth().clickableWithLongPress(false, {}, {
                            // A long press copies value.copyText, a separate field from the body
                            // text built below.
                            onItemLongClick(ClipboardItemType.SHARE_HOLDERS, value.copyText)
                        }),
                        title = getStringRes(R.string.company_detail_information_shareholders_name),
                        body = value.shareholders.joinToString("\n") { "${it.name}  ${it.numberOfShare}  ${it.shareRatio}" },
                        viewProperty = value.infoIconState,
                        onInformationClick = onInformationClick,
                    )
                }
                // The going-public rows follow the shareholder card and, like the rows above, add
                // nothing when absent.
                infoRow(state.planToGoPublic, R.string.company_detail_information_plan_to_go_public, onInformationClick) {
                    onItemLongClick(ClipboardItemType.PLAN_TO_GO_PUBLIC, it)
                }
                infoRow(state.plannedYearToGoPublic, R.string.company_detail_information_planned_year_to_go_public, onInformationClick) {
                    onItemLongClick(ClipboardItemType.PLANNED_YEAR_TO_GO_PUBLIC, it)
                }
            },
        )
    }
}
