package app.companydetail

import app.analytics.event.ClipboardItemType
import app.company.detail.CompanyDetailState
import app.company.detail.PlanOfMidCareerRecruitmentWithInformation
import app.companydetail2.DataSourceInfo
import app.util2.ComposeUtils
import com.welrerio.R
import optional.OptionalSome
import v1.j_2

/**
 * Renders the planned mid-career recruitment card; uiState.planOfMidCareerRecruitment must be an
 * OptionalSome of PlanOfMidCareerRecruitmentWithInformation.
 */
class MidCareerRecruitmentContent(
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
            val recruitment = this.uiState.planOfMidCareerRecruitment
            // The same optional is unwrapped twice; either cast throws ClassCastException if the
            // plan is absent or of another type.
            val title = ((recruitment as OptionalSome<*>).value as PlanOfMidCareerRecruitmentWithInformation).title
            // Both labels are looked up on every pass through this branch; only the field callback
            // is remembered.
            val categoryLabel = ComposeUtils.getStringRes(R.string.company_detail_information_planned_recruitment_category, composer)
            val planOfMidCareerRecruitmentWithInformation =
                (recruitment as OptionalSome<*>).value as PlanOfMidCareerRecruitmentWithInformation
            val category = planOfMidCareerRecruitmentWithInformation.category
            val totalLabel = ComposeUtils.getStringRes(R.string.company_detail_information_planned_total_recruitments, composer)
            val numberOfRecruits = planOfMidCareerRecruitmentWithInformation.numberOfRecruits
            val copyText = planOfMidCareerRecruitmentWithInformation.copyText
            val info = planOfMidCareerRecruitmentWithInformation.info
            composer.K(8908155)
            val onFieldChange = this.onFieldChange
            val callbackChanged = composer.J(onFieldChange)
            var fieldCallback = composer.g()
            // Remembers the field callback until onFieldChange changes.
            if (callbackChanged || fieldCallback === j_2.a_2.a) {
                // The cast to (Any?, Any?) -> Unit is unchecked and passes through erasure; with
                // kind 0 the arguments stay ClipboardItemType, then String.
                fieldCallback = MidCareerRecruitmentCallback(onFieldChange as (Any?, Any?) -> Unit, 0)
                composer.D(fieldCallback)
            }
            composer.C()
            InformationCard(modifier, title, categoryLabel, category, totalLabel, numberOfRecruits, copyText, info, this.onEdit, fieldCallback as (String) -> Unit, composer, 6)
        }
    }
}
