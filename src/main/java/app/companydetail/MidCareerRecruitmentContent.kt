/*
 * Renders a full-width InformationCard for the mid-career recruitment plan. It unwraps the plan
 * from the shown company state and passes the card its title, category, number of recruits, copy
 * text and info, along with two labels from string resources. The card also gets the edit callback
 * and a remembered clipboard callback.
 */
package app.companydetail

import app.analytics.event.ClipboardItemType
import app.company.detail.CompanyDetailState
import app.company.detail.PlanOfMidCareerRecruitmentWithInformation
import app.companydetail2.DataSourceInfo
import app.util2.ComposeUtils
import com.welrerio.R
import optional.OptionalSome
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class MidCareerRecruitmentContent(
    val uiState: CompanyDetailState.ContentShown,
    val onEdit: (DataSourceInfo) -> Unit,
    val onFieldChange: (ClipboardItemType, String) -> Unit
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxWidth()
        val recruitment = this.uiState.planOfMidCareerRecruitment
        // This cast and the one below both fail unless planOfMidCareerRecruitment is an
        // OptionalSome holding a PlanOfMidCareerRecruitmentWithInformation; both unwrap the same
        // local recruitment.
        val title = ((recruitment as OptionalSome<*>).value as PlanOfMidCareerRecruitmentWithInformation).title
        val categoryLabel = ComposeUtils.getStringRes(R.string.company_detail_information_planned_recruitment_category)
        val planOfMidCareerRecruitmentWithInformation =
            (recruitment as OptionalSome<*>).value as PlanOfMidCareerRecruitmentWithInformation
        val category = planOfMidCareerRecruitmentWithInformation.category
        // Both labels are read again on every composition; only the field callback is remembered.
        val totalLabel = ComposeUtils.getStringRes(R.string.company_detail_information_planned_total_recruitments)
        val numberOfRecruits = planOfMidCareerRecruitmentWithInformation.numberOfRecruits
        val copyText = planOfMidCareerRecruitmentWithInformation.copyText
        val info = planOfMidCareerRecruitmentWithInformation.info
        val onFieldChange = this.onFieldChange
        // Remembers the field callback until onFieldChange changes.
        // The cast to (Any?, Any?) -> Unit is unchecked and passes through erasure; with
        // kind 0 the arguments stay ClipboardItemType, then String.
        val fieldCallback = remember(onFieldChange) { MidCareerRecruitmentCallback(onFieldChange as (Any?, Any?) -> Unit, 0) }
        InformationCard(modifier, title, categoryLabel, category, totalLabel, numberOfRecruits, copyText, info, this.onEdit, fieldCallback)
    }
}
