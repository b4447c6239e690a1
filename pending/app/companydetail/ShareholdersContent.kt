/*
 * Renders NewGraduateRecruitmentResultCard from the shown company state, using the result of
 * new-graduate recruitment, the edit callback and a field callback kept in the composer's slots
 * that tags copied text as RESULT_OF_NEW_GRADUATE_RECRUITMENT.
 */
package app.companydetail

import app.analytics.event.ClipboardItemType
import app.company.detail.CompanyDetailState
import app.company.detail.ResultOfNewGraduateRecruitmentWithInformation
import app.companydetail2.DataSourceInfo
import optional.OptionalSome
import v1.j_2

class ShareholdersContent(
    val uiState: CompanyDetailState.ContentShown,
    val onEdit: (DataSourceInfo) -> Unit,
    val onFieldChange: (ClipboardItemType, String) -> Unit
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier = androidx.compose.foundation.layout.h_2.a
            // Both casts fail unless resultOfNewGraduateRecruitment is an OptionalSome holding a
            // ResultOfNewGraduateRecruitmentWithInformation, so this content must only run when
            // that value is present.
            val result = (this.uiState.resultOfNewGraduateRecruitment as OptionalSome<*>).value as ResultOfNewGraduateRecruitmentWithInformation
            composer.K(8868095)
            val onFieldChange = this.onFieldChange
            val callbackChanged = composer.J(onFieldChange)
            var fieldCallback = composer.g()
            // Remembers the field callback until onFieldChange changes.
            if (callbackChanged || fieldCallback === j_2.a_2.a) {
                fieldCallback = RecruitmentResultCallback(onFieldChange, 0)
                composer.D(fieldCallback)
            }
            composer.C()
            // The slot value comes back untyped, so it is cast to (String) -> Unit before the card
            // gets it.
            NewGraduateRecruitmentResultCard(
                modifier,
                result,
                this.onEdit,
                fieldCallback as (String) -> Unit,
                composer, 6)
        }
    }
}
