/*
 * Renders one mid-career recruitment result as a header slot that carries its date, recruitment
 * content and information row, and reports long presses on the whole slot with that result.
 */
@file:JvmName("MidCareerRecruitmentInformationKt")

package app.companydetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.company.detail.ResultOfMidCareerRecruitment as MidCareerRecruitmentWithInformation
import app.companydetail2.DataSourceInfo
import app.companydetail2.companyInfoHeader as SlotWithInformation
import app.ui.modifier.clickableWithLongClick as clickableItem

@Composable
fun showMidCareerRecruitmentInformation(
    modifier: Modifier,
    resultOfMidCareerRecruitmentWithInformation: MidCareerRecruitmentWithInformation,
    onInformationClick: (DataSourceInfo) -> Unit,
    onItemLongClick: (MidCareerRecruitmentWithInformation) -> Unit,
) {
    // The false and empty lambda are passed to clickableItem as they are; only the last lambda
    // acts, handing the whole result back to onItemLongClick.
    SlotWithInformation(
        modifier.clickableItem(
            false,
            {},
            { onItemLongClick(resultOfMidCareerRecruitmentWithInformation) },
        ),
        resultOfMidCareerRecruitmentWithInformation.date,
        {
            RecruitmentSlotContent(resultOfMidCareerRecruitmentWithInformation)
        },
        resultOfMidCareerRecruitmentWithInformation.infoRowState,
        onInformationClick,
    )
}
