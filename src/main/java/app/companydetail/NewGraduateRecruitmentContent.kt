/*
 * Renders a full-width InformationCard for the new-graduate recruitment plan. It unwraps the plan
 * from the shown company state and passes its title, category, number of recruits, copy text and
 * info, with category and total labels from string resources. The card also receives the edit
 * callback and a remembered clipboard callback.
 */
package app.companydetail

import app.analytics.event.ClipboardItemType
import app.company.detail.CompanyDetailState
import app.company.detail.PlanOfNewGraduateRecruitmentWithInformation
import app.companydetail2.DataSourceInfo
import app.util2.ComposeUtils
import com.welrerio.R
import optional.OptionalSome
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NewGraduateRecruitmentContent(
    val uiState: CompanyDetailState.ContentShown,
    val onEdit: (DataSourceInfo) -> Unit,
    val onFieldChange: (ClipboardItemType, String) -> Unit
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxWidth()
        val recruitment = this.uiState.planOfNewGraduateRecruitment
        // This cast and the one below both fail unless planOfNewGraduateRecruitment is an
        // OptionalSome holding a PlanOfNewGraduateRecruitmentWithInformation; each unwraps the
        // same local recruitment.
        val title = ((recruitment as OptionalSome<*>).value as PlanOfNewGraduateRecruitmentWithInformation).title
        val categoryLabel = ComposeUtils.getStringRes(R.string.company_detail_information_planned_recruitment_category)
        val planOfNewGraduateRecruitmentWithInformation =
            (recruitment as OptionalSome<*>).value as PlanOfNewGraduateRecruitmentWithInformation
        val category = planOfNewGraduateRecruitmentWithInformation.category
        // The labels match those of the mid-career content and are read again on every
        // composition.
        val totalLabel = ComposeUtils.getStringRes(R.string.company_detail_information_planned_total_recruitments)
        val numberOfRecruits = planOfNewGraduateRecruitmentWithInformation.numberOfRecruits
        val copyText = planOfNewGraduateRecruitmentWithInformation.copyText
        val info = planOfNewGraduateRecruitmentWithInformation.info
        val onFieldChange = this.onFieldChange
        // Remembers the field callback until onFieldChange changes.
        // kind 0 makes copies report PLAN_OF_NEW_GRADUATE_RECRUITMENT.
        val fieldCallback = remember(onFieldChange) { NewGraduateFieldCallback(onFieldChange, 0) }
        InformationCard(modifier, title, categoryLabel, category, totalLabel, numberOfRecruits, copyText, info, this.onEdit, fieldCallback)
    }
}
