/*
 * Lays out a new-graduate recruitment section as a four-column table: a shaded header row of
 * labels, one row per entry in data, a thin separator strip, then a total row. Header and body
 * rows share the same four equal weights, 8dp horizontal padding and 4dp gaps, so labels line up
 * over their values. Every value is shown as the string it already holds; nothing here formats or
 * sums numbers.
 */
@file:JvmName("NewGraduateRecruitmentDetailsKt")

package app.companydetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.company.detail.ItemSection as NewGraduateRecruitmentWithInformation
import androidx.compose.foundation.Canvas as DrawArea
import app.theme.AppColors
import app.theme.TextStyles as AppTypography
import androidx.compose.foundation.layout.Spacer as Space
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

@Composable
fun showNewGraduateRecruitmentDetails(
    modifier: Modifier,
    resultOfNewGraduateRecruitmentWithInformation: NewGraduateRecruitmentWithInformation
) {
    Column(modifier.fillMaxWidth()) {
        // Header row
        Row(
            Modifier.fillMaxWidth()
                .background(AppColors.sectionBackground, RectangleShape)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Text columns align to the start and numeric columns (recruits, salary) to the end,
            // so numbers right-align in both the header and the body.
            Text(
                getStringRes(R.string.company_detail_information_recruitment_category),
                Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = AppTypography.tableText.copy(color = AppColors.textSecondary),
            )
            Text(
                getStringRes(R.string.company_detail_information_educational_background),
                Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = AppTypography.tableText.copy(color = AppColors.textSecondary),
            )
            Text(
                getStringRes(R.string.company_detail_information_number_of_recruits),
                Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = AppTypography.tableText.copy(color = AppColors.textSecondary),
            )
            Text(
                getStringRes(R.string.company_detail_information_initial_salary),
                Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = AppTypography.tableText.copy(color = AppColors.textSecondary),
            )
        }
        // One row per entry, in list order; an empty data list leaves just the header above the
        // separator and the total row.
        resultOfNewGraduateRecruitmentWithInformation.data.forEach { allocation ->
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Body cells use the plain tableText style, while the header copies that style
                // with the secondary text colour.
                Text(
                    allocation.recruitmentCategoryName,
                    Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = AppTypography.tableText,
                )
                Text(
                    allocation.educationalBackgroundName,
                    Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = AppTypography.tableText,
                )
                Text(
                    allocation.numberOfRecruits,
                    Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = AppTypography.tableText,
                )
                Text(
                    allocation.initialSalary,
                    Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = AppTypography.tableText,
                )
            }
        }
        Space(Modifier.height(4.dp))
        // The draw block is empty, so this Canvas only takes a full-width 1dp strip; with the two
        // 4dp spacers the gap between the body and the total is 9dp.
        DrawArea(Modifier.fillMaxWidth().height(1.dp)) {}
        Space(Modifier.height(4.dp))
        // Total row
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Weight 2 makes the label span the space of the first two columns. Example: with 2dp
            // gaps and a width W inside the padding, each weight unit is (W - 4dp) / 4, against (W
            // - 12dp) / 4 per header column, so the total sits roughly, not exactly, under the
            // number-of-recruits column.
            Text(
                getStringRes(R.string.company_detail_information_total_number_of_recruits),
                Modifier.weight(2f),
                textAlign = TextAlign.Start,
                style = AppTypography.tableText,
            )
            // This is the section's own numberOfRecruits, not a sum of the rows above.
            Text(
                resultOfNewGraduateRecruitmentWithInformation.numberOfRecruits,
                Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = AppTypography.tableText,
            )
            // An empty weight-1 space fills the initial-salary quarter so the total value stays in
            // the third column.
            Space(Modifier.weight(1f))
        }
    }
}
