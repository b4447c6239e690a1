/*
 * Suspend callable that reads the company id from the screen state and reports it to
 * onCompanySelected.
 */
package app.companydetail2

import app.companydetail.ui.CompanyDetailState
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.CoroutineScope

internal class CompanyIdSelectedSuspend(
    private val onCompanySelected: (CompanyId?) -> Unit,
    private val state: CompanyDetailState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The hard cast throws unless state is ContentShown, so this must only run while content
        // is shown.
        val companyId = (state as CompanyDetailState.ContentShown).companyId
        onCompanySelected.invoke(companyId)
    }
}
