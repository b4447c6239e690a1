package app.companydetail

import app.analytics.event.ClipboardItemType
import app.company.detail.CompanyDetailState
import app.company.detail2.InfoRowState
import app.companydetail2.DataSourceInfo
import app.companydetail2.ViewPropertyCard
import app.util2.ComposeUtils
import com.welrerio.R
import optional.OptionalSome
import v1.j_2

/**
 * Renders the sanatorium row; valid only while uiState.hasSanatorium is an OptionalSome holding an
 * InfoRowState.
 */
class SanatoriumInfoContent(
    val uiState: CompanyDetailState.ContentShown,
    val onEdit: (DataSourceInfo) -> Unit,
    val onFieldChange: (ClipboardItemType, String) -> Unit
) : (j_2, Int) -> Unit {

    /**
     * changed and 3 keeps the two low bits: changed = 6 gives 2, so skipping is possible; changed
     * = 7 gives 3, so it recomposes.
     */
    override fun invoke(composer: j_2, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier = androidx.compose.foundation.layout.h_2.a
            val title = ComposeUtils.getStringRes(R.string.company_detail_information_has_sanatorium, composer)
            // An absent value or another payload type throws ClassCastException here.
            val rowState = (uiState.hasSanatorium as OptionalSome<*>).value as InfoRowState
            composer.K(8763595)
            val onFieldChange = this.onFieldChange
            val callbackChanged = composer.J(onFieldChange)
            var fieldCallback = composer.g()
            // Remembers the field callback until onFieldChange changes.
            if (callbackChanged || fieldCallback === j_2.a_2.a) {
                fieldCallback = SanatoriumFieldCallback(onFieldChange, 0)
                composer.D(fieldCallback)
            }
            composer.C()
            ViewPropertyCard(modifier, title, rowState, onEdit, fieldCallback as (String) -> Unit, composer, 6, 0)
        }
    }
}
