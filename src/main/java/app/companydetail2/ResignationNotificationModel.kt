package app.companydetail2

import android.content.Context
import androidx.core.app.ShareCompat
import app.analytics.event.ActionDispatcher
import app.analytics.event.SolbeRexEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Usable directly as a (String) -> Unit callback.
 */
class ResignationNotificationModel(
    private val dispatcher: ActionDispatcher,
    private val context: Context,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : (String) -> Unit {
    override fun invoke(text: String) {
        dispatcher.dispatch(SolbeRexEvent(2))
        ShareCompat.IntentBuilder(context)
            .setText(text)
            .setType("text/plain")
            .startChooser()
        // Launched in scope, so invoke returns before the sheet has finished hiding.
        scope.launch { sheetState.hide() }
    }
}
