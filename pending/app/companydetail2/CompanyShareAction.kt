/*
 * Handles a company share request: it records a tap event, turns the payload's company fields into
 * copy text, opens the system share chooser with that text as plain text, and then shows the
 * sheet. The class is itself a function of CompanyShareText, so it can be passed as a share
 * callback.
 */
package app.companydetail2

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.core.app.ShareCompat
import app.analytics.event.ActionDispatcher
import app.analytics.event.TapEvent2
import app.companydetail.ui.CompanyShareText
import app.navigation2.CompanyAddressSection
import app.navigation2.ContextHolder
import app.settings.LocaleSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CompanyShareAction(
    private val shareService: ActionDispatcher,
    private val companyRepository: ContextHolder,
    private val historyRepository: LocaleSetting,
    private val context: Context,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : (CompanyShareText) -> Unit {
    override fun invoke(payload: CompanyShareText) {
        shareService.dispatch(
            TapEvent2(appliedUseSuggestionsNumber = 1)
        )
        // The formatter uses the holder's context, not the constructor's, and only its copyText is
        // kept.
        val copyText = CompanyAddressSection(
            context = companyRepository.context,
            localeSetting = historyRepository,
            isJapan = payload.isContractCountryJapan,
            name = payload.companyName,
            address = payload.companyAddress,
            welrerioBizReach = payload.url,
            industries = payload.companyKeywords,
            legalPersons = payload.companyCategoryGroups,
            memo = payload.memo
        ).copyText
        ShareCompat.IntentBuilder(context)
            .setText(copyText)
            .setType("text/plain")
            .startChooser()
        // Showing the sheet suspends, so it runs on the given scope, and invoke returns without
        // waiting for it.
        scope.launch { sheetState.show() }
    }
}
