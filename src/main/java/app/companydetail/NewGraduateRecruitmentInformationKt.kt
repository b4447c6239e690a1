/*
 * Renders one new-graduate recruitment section inside a header slot with its date and information
 * row, shows the recruitment table below an 8dp gap, and reports long presses on the whole slot
 * with that section.
 */
@file:JvmName("NewGraduateRecruitmentInformationKt")

package app.companydetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.company.detail.ItemSection as NewGraduateRecruitmentWithInformation
import app.companydetail2.DataSourceInfo
import app.companydetail2.companyInfoHeader as SlotWithInformation
import app.ui.modifier.clickableWithLongClick as clickableItem
import androidx.compose.foundation.layout.Spacer as Space

@Composable
fun showNewGraduateRecruitmentInformation(
    modifier: Modifier,
    resultOfNewGraduateRecruitmentWithInformation: NewGraduateRecruitmentWithInformation,
    onInformationClick: (DataSourceInfo) -> Unit,
    onItemLongClick: (NewGraduateRecruitmentWithInformation) -> Unit,
) {
    // Only the last lambda passed to clickableItem acts: it hands the whole section to
    // onItemLongClick.
    SlotWithInformation(
        modifier.clickableItem(
            false,
            {},
            { onItemLongClick(resultOfNewGraduateRecruitmentWithInformation) },
        ),
        resultOfNewGraduateRecruitmentWithInformation.date,
        {
            // The spacer separates the slot's heading from the table, whose width is forced to
            // full.
            Space(Modifier.height(8.dp))
            showNewGraduateRecruitmentDetails(Modifier.fillMaxWidth(), resultOfNewGraduateRecruitmentWithInformation)
        },
        resultOfNewGraduateRecruitmentWithInformation.infoRowState,
        onInformationClick,
    )
}
