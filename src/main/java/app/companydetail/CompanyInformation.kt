/*
 * Renders the recruitment section of a company's detail screen from a ContentShown state: a
 * section title, then a divided column of rows. Each row is a composable lambda collected into a
 * list, and a row is added only when its state field is OptionalSome, so the order of the checks
 * below is the on-screen order. Both callbacks are passed unchanged into every row, and those rows
 * report info-icon taps and long-press copies through them.
 */
package app.companydetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import app.analytics.event.ClipboardItemType as Subcomponent
import app.companyinfo.ColumnItems
import app.companyinfo.SectionTitle
import app.company.detail.CompanyDetailState
import app.companydetail2.DataSourceInfo
import app.theme.ColorPalette
import app.ui.component.ItemSeparator
import app.util2.ComposeUtils.Companion.getStringRes
import app.util2.OptionalSome
import com.welrerio.R

/**
 * 企業詳細の採用情報セクション
 */
@Composable
fun CompanyInformation(
    state: CompanyDetailState.ContentShown,
    onInformationClick: (DataSourceInfo) -> Unit,
    modifier: Modifier = Modifier,
    onItemLongClick: (source: Subcomponent, target: String) -> Unit,
) {
    Column(
        modifier = modifier.background(ColorPalette.color13, RectangleShape),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(
            title = getStringRes(
                stringRes = R.string.company_detail_information_recruit_information
            )
        )

        // If no field is OptionalSome, the items list is empty, but the section title above is
        // still drawn.
        ColumnItems(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            divider = { ItemSeparator() },
            // 値が存在する項目だけを表示する
            items = buildList<@Composable () -> Unit> {
                // AverageAgeRow and AverageIncomeRow are added as the item itself, so their return
                // values must already be composable lambdas. The rows further down are wrapped in
                // a new lambda instead.
                if (state.averageAge is OptionalSome) add(AverageAgeRow(state, onInformationClick, onItemLongClick))
                if (state.averageEmployeeIncome is OptionalSome) {
                    add(AverageIncomeRow(state, onInformationClick, onItemLongClick))
                }
                // These ...Content calls return a composable lambda that the wrapper invokes at
                // once, whereas NewGraduateResultRow is called directly as a composable.
                if (state.hasSanatorium is OptionalSome) add { SanatoriumInfoContent(state, onInformationClick, onItemLongClick)() }
                if (state.hasDormitory is OptionalSome) add { DormitoryInfoContent(state, onInformationClick, onItemLongClick)() }
                if (state.numberOfDaysOffPerYear is OptionalSome) {
                    add { DaysOffInfoContent(state, onInformationClick, onItemLongClick)() }
                }
                if (state.planOfNewGraduateRecruitment is OptionalSome) {
                    add { NewGraduateRecruitmentContent(state, onInformationClick, onItemLongClick)() }
                }
                if (state.resultOfNewGraduateRecruitment is OptionalSome) {
                    add { NewGraduateResultRow(state, onInformationClick, onItemLongClick) }
                }
                if (state.planOfMidCareerRecruitment is OptionalSome) {
                    add { MidCareerRecruitmentContent(state, onInformationClick, onItemLongClick)() }
                }
                if (state.resultOfMidCareerRecruitment is OptionalSome) {
                    add {
                        // The is-check above lets .value be read as the unwrapped result. The
                        // long-press handler tags the copy with RESULT_OF_MID_CAREER_RECRUITMENT
                        // and passes the row's csvTable as the text.
                        showMidCareerRecruitmentInformation(
                            modifier = Modifier.fillMaxWidth(),
                            resultOfMidCareerRecruitmentWithInformation = state.resultOfMidCareerRecruitment.value,
                            onInformationClick = onInformationClick,
                            onItemLongClick = { onItemLongClick(Subcomponent.RESULT_OF_MID_CAREER_RECRUITMENT, it.csvTable) },
                        )
                    }
                }
            },
        )
    }
}
