/*
 * Lays out the other-information section of a shown company as one titled column: identifier,
 * representative and keyword rows, an optional memo card and one card per category group. Each row
 * is a composable lambda added to a list only when its value is present, so the order of the add
 * calls is the on-screen order and an absent value adds nothing. Long presses report a clipboard
 * type with the text to copy through onItemLongClick, and info icons report their data source
 * through onInformationClick.
 */
package app.company.detail.ui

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
import company.detail.CompanyState
import option.AbsentValue
import option.OptionalSome

/**
 * 企業詳細のその他の情報セクション: company codes, representative, keywords, the memo and each
 * category group, every one only when present.
 */
@Composable
fun CompanyContent(
    state: CompanyState.ContentShown,
    modifier: Modifier,
    onInformationClick: (DataSourceInfo) -> Unit,
    onItemLongClick: (ClipboardItemType, String) -> Unit,
) {
    Column(
        modifier = modifier.background(ColorPalette.color13, RectangleShape),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(title = getStringRes(R.string.company_detail_information_other_information))
        ColumnItems(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            divider = { ItemSeparator() },
            items = buildList<@Composable () -> Unit> {
                // infoRow adds nothing for an absent value; its lambda receives the row's text and
                // reports it tagged as a TDB code.
                infoRow(state.tdbCompanyCode, R.string.company_info_tdb_code_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.TDB_CODE, it)
                }
                infoRow(state.corporateNumber, R.string.company_info_corporate_number_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.COMPANY, it)
                }
                infoRow(state.representativeName, R.string.company_info_representative_name_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.REPRESENTATIVE_NAME, it)
                }
                infoRow(state.companyKeywords, R.string.company_info_keywords_label_text, onInformationClick) {
                    onItemLongClick(ClipboardItemType.KEYWORD, it)
                }
                // Copying the property into a local val lets the is check smart-cast it, so
                // memo.value is readable inside the added lambda.
                val memo = state.memo
                if (memo is OptionalSome) add {
                    InformationCard(
                        modifier = Modifier.fillMaxWidth().clickableWithLongPress(false, {}, {
                            onItemLongClick(ClipboardItemType.MEMO, memo.value)
                        }),
                        title = getStringRes(R.string.company_info_memo_label_text),
                        body = memo.value,
                        viewProperty = AbsentValue,
                        onInformationClick = onInformationClick,
                    )
                }
                // Every category group gets a card with no presence check, so an empty
                // categoryGroups list adds no cards.
                state.categoryGroups.forEach { category ->
                    add {
                        InformationCard(
                            modifier = Modifier.fillMaxWidth().clickableWithLongPress(false, {}, {
                                // A group whose longClickable is false still receives the long
                                // press but reports nothing to onItemLongClick.
                                if (category.longClickable) onItemLongClick(ClipboardItemType.CATEGORY, category.value)
                            }),
                            title = category.title,
                            body = category.value,
                            viewProperty = AbsentValue,
                            onInformationClick = onInformationClick,
                        )
                    }
                }
            },
        )
    }
}
