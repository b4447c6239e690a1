package app.companydetail

import app.analytics.event.ClipboardItemType
import app.company.detail.CompanyDetailState
import app.company.detail.PlanOfNewGraduateRecruitmentWithInformation
import app.companydetail2.DataSourceInfo
import app.util2.ComposeUtils
import com.welrerio.R
import optional.OptionalSome
import v1.j_2

/**
 * Renders the planned new-graduate recruitment card; uiState.planOfNewGraduateRecruitment must be
 * an OptionalSome of PlanOfNewGraduateRecruitmentWithInformation.
 */
class NewGraduateRecruitmentContent(
    val uiState: CompanyDetailState.ContentShown,
    val onEdit: (DataSourceInfo) -> Unit,
    val onFieldChange: (ClipboardItemType, String) -> Unit
) : (j_2, Int) -> Unit {

    /**
     * changed and 3 keeps the two low bits: changed = 6 gives 2, so skipping is possible; changed
     * = 7 gives 3.
     */
    override fun invoke(composer: j_2, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier = androidx.compose.foundation.layout.h_2.a
            val recruitment = this.uiState.planOfNewGraduateRecruitment
            // The same optional is unwrapped twice; either cast throws ClassCastException if the
            // plan is absent or of another type.
            val title = ((recruitment as OptionalSome<*>).value as PlanOfNewGraduateRecruitmentWithInformation).title
            // Both labels are looked up on every pass through this branch; only the field callback
            // is remembered.
            val categoryLabel = ComposeUtils.getStringRes(R.string.company_detail_information_planned_recruitment_category, composer)
            val planOfNewGraduateRecruitmentWithInformation =
                (recruitment as OptionalSome<*>).value as PlanOfNewGraduateRecruitmentWithInformation
            val category = planOfNewGraduateRecruitmentWithInformation.category
            val totalLabel = ComposeUtils.getStringRes(R.string.company_detail_information_planned_total_recruitments, composer)
            val numberOfRecruits = planOfNewGraduateRecruitmentWithInformation.numberOfRecruits
            val copyText = planOfNewGraduateRecruitmentWithInformation.copyText
            val info = planOfNewGraduateRecruitmentWithInformation.info
            composer.K(8846813)
            val onFieldChange = this.onFieldChange
            val callbackChanged = composer.J(onFieldChange)
            var fieldCallback = composer.g()
            // Remembers the field callback until onFieldChange changes.
            if (callbackChanged || fieldCallback === j_2.a_2.a) {
                // kind 0 makes copies report PLAN_OF_NEW_GRADUATE_RECRUITMENT.
                fieldCallback = NewGraduateFieldCallback(onFieldChange, 0)
                composer.D(fieldCallback)
            }
            composer.C()
            InformationCard(modifier, title, categoryLabel, category, totalLabel, numberOfRecruits, copyText, info, this.onEdit, fieldCallback as (String) -> Unit, composer, 6)
        }
    }
}
