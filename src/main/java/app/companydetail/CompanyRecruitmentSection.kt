/*
 * Draws the mid-career recruitment table from a result: a shaded header row, one row per item, a
 * 1dp button line, then a total row. Every row splits its width by the same 2:1:1 weights
 * (category text, count text, empty spacer), so the three columns line up from header to total.
 */
package app.companydetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welrerio.R
import companyinfo.MidCareerRecruitmentResult
import components.RecruitmentInfoButton
import app.theme.AppColors as TextColors
import app.theme.TextStyles

@Composable
internal fun showRecruitmentInformation(
    modifier: Modifier,
    resultOfMidCareerRecruitmentWithInformation: MidCareerRecruitmentResult
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the header row gets the section background; item rows and the total row sit on the
        // column's own background.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(TextColors.sectionBackground, RectangleShape)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement =  Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Width left after 8dp side padding and two 4dp gaps is shared 2:1:1, e.g. a 400dp row
            // leaves 376dp, giving 188dp here and 94dp each to the count and spacer.
            Text(
                text = stringResource(R.string.company_detail_information_recruitment_category),
                modifier = Modifier.weight(2f, true),
                textAlign = TextAlign.Start,
                style = TextStyles.bodyMedium.copy(color = TextColors.textSecondary),
            )
            Text(
                text = stringResource(R.string.company_detail_information_number_of_recruits),
                modifier = Modifier.weight(1f, true),
                textAlign = TextAlign.End,
                style = TextStyles.bodyMedium.copy(color = TextColors.textSecondary)
            )
            // The trailing spacer holds the last quarter, so the end-aligned count stops short of
            // the right edge; each row repeats it, or its columns would shift against the others.
            Spacer(Modifier.weight(1f, true))
        }
        // With an empty items list, the header is followed directly by the separator and the
        // total.
        resultOfMidCareerRecruitmentWithInformation.items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement =  Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = item.recruitmentCategoryName,
                    modifier = Modifier.weight(2f, true),
                    textAlign = TextAlign.Start,
                    style = TextStyles.bodyMedium,
                )
                // The count is shown as the item's own string, with no formatting here.
                Text(
                    text = item.numberOfRecruits,
                    modifier = Modifier.weight(1f, true),
                    textAlign = TextAlign.End,
                    style = TextStyles.bodyMedium
                )
                Spacer(Modifier.weight(1f, true))
            }
        }
        // Drawn 1dp tall between two 4dp gaps, the button acts as a rule between the item rows and
        // the total.
        Spacer(Modifier.height(4.dp))
        RecruitmentInfoButton(
            onClick = {},
            modifier = Modifier.fillMaxWidth().height(1.dp)
        )
        Spacer(Modifier.height(4.dp))
        // The total row has only horizontal padding, so it sits closer to the rule than item rows
        // sit to each other.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement =  Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.company_detail_information_total_number_of_recruits),
                modifier = Modifier.weight(2f, true),
                textAlign = TextAlign.Start,
                style = TextStyles.bodyMedium
            )
            // The result's own total string is shown; nothing here adds up the item counts.
            Text(
                text = resultOfMidCareerRecruitmentWithInformation.totalNumberOfRecruits,
                modifier = Modifier.weight(1f, true),
                textAlign = TextAlign.End,
                style = TextStyles.bodyMedium
            )
            Spacer(Modifier.weight(1f, true))
        }
    }
}
