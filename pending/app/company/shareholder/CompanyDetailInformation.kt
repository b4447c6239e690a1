/*
 * Renders the stock-information section of the company detail screen from a ContentShown state. An
 * outer Column, built on the caller's modifier, holds a section title and then a list of rows.
 * Each row is added only when its state field is OptionalSome. Every row receives the same state
 * and the same two callbacks, so info-button clicks and long clicks from any row go straight to
 * the caller. Rows always appear in the order checked below.
 */
package app.company.shareholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.analytics.event.FSubcomponent
import app.companyinfo.ColumnItems
import app.companyinfo.SectionTitle
import app.companydetail2.DataSourceInfo
import app.optional.OptionalSome
import app.theme.DataSourceInfoComposables
import app.util2.ComposeUtils
import com.welrerio.R
import shareholder.ShareholderContentState

/**
 * 企業詳細画面の株主情報コンテンツ表示時の表示です。
 *
 * @param modifier モディファイアです
 * @param state Composeに渡すデータです
 * @param onInformationButtonClick （i）ボタンを押した時の通知です
 * @param onItemLongClick アイテムをロングクリックした時の通知です
 */
@Suppress("LongMethod", "ComplexMethod")
@Composable
internal fun CompanyDetailInformation(
    modifier: Modifier,
    state: ShareholderContentState.ContentShown,
    onInformationButtonClick: (DataSourceInfo) -> Unit,
    onItemLongClick: (FSubcomponent, String) -> Unit,
) {
    // The caller's modifier keeps its place at the front of the chain and the background is
    // appended after it, painted with DataSourceInfoComposables.cardPadding in a RectangleShape;
    // only the outer Column uses this result.
    val columnModifier = modifier.background(
        DataSourceInfoComposables.cardPadding,
        RectangleShape,
    )

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(ComposeUtils.getStringRes(R.string.company_detail_information_stock_information))

        // Collects one composable lambda per present field, so ColumnItems receives only rows that
        // exist. The OptionalSome checks are the precondition for the rows: GoPublicPlanContent
        // and PlannedYearContent cast their field to OptionalSome without checking and would throw
        // otherwise. Example: with only securityCode and shareholders present, items holds two
        // lambdas, SecurityCodeRow then ShareholdersContent. With no field present, items stays
        // empty, and ColumnItems gets no rows while the title is still shown.
        val items = buildList<@Composable () -> Unit> {
            if (state.legalPersonalityName is OptionalSome) {
                add {
                    LegalPersonalityRow(state, onInformationButtonClick, onItemLongClick)
                }
            }

            if (state.securityCode is OptionalSome) {
                add {
                    SecurityCodeRow(state, onInformationButtonClick, onItemLongClick)
                }
            }
            if (state.securityMarkets is OptionalSome) {
                add {
                    SecuritiesMarketsRow(state, onInformationButtonClick, onItemLongClick)
                }
            }
            if (state.publicOffering is OptionalSome) {
                add {
                    PublicOfferingRow(state, onInformationButtonClick, onItemLongClick)
                }
            }
            if (state.currentPeriodResultFiscalMonth is OptionalSome) {
                add {
                    FiscalMonthRow(state, onInformationButtonClick, onItemLongClick)
                }
            }

            if (state.numberOfShareholders is OptionalSome) {
                add {
                    ShareholderCountRow(state, onInformationButtonClick, onItemLongClick)
                }
            }
            if (state.shareholders is OptionalSome) {
                add {
                    ShareholdersContent(state, onInformationButtonClick, onItemLongClick)
                }
            }
            if (state.planToGoPublic is OptionalSome) {
                add {
                    GoPublicPlanContent(state, onInformationButtonClick, onItemLongClick)
                }
            }
            if (state.plannedYearToGoPublic is OptionalSome) {
                add {
                    PlannedYearContent(state, onInformationButtonClick, onItemLongClick)
                }
            }
        }

        // The modifier passed in is applied only on the outer column, not here.
        ColumnItems(
            listModifier = Modifier.padding(start = 16.dp),
            horizontalPadding = ShareholderComposables.previewContent,
            rows = items,
        )
    }
}
