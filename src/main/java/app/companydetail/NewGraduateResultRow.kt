package app.companydetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.event.ClipboardItemType
import app.company.detail.CompanyDetailState
import app.company.detail.ItemSection
import app.common.OptionalSome
import app.companydetail2.DataSourceInfo

/**
 * The new graduate recruitment result row. Precondition, as for the other rows:
 * resultOfNewGraduateRecruitment is an OptionalSome holding an ItemSection. A long press hands on
 * the result's table as CSV, tagged RESULT_OF_NEW_GRADUATE_RECRUITMENT.
 */
@Composable
fun NewGraduateResultRow(
    state: CompanyDetailState.ContentShown,
    onInformationClick: (DataSourceInfo) -> Unit,
    onItemLongClick: (ClipboardItemType, String) -> Unit,
) {
    showNewGraduateRecruitmentInformation(
        modifier = Modifier.fillMaxWidth(),
        resultOfNewGraduateRecruitmentWithInformation =
            (state.resultOfNewGraduateRecruitment as OptionalSome<*>).value as ItemSection,
        onInformationClick = onInformationClick,
        onItemLongClick = { onItemLongClick(ClipboardItemType.RESULT_OF_NEW_GRADUATE_RECRUITMENT, it.csvTable) },
    )
}
