/*
 * Serves as a String callback that shares text: each call records an analytics event, opens the
 * system share chooser with the text as plain text, and starts hiding the bottom sheet.
 */
package app.companydetail2

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.core.app.ShareCompat
import app.analytics.event.ActionDispatcher
import app.analytics.event.SolbeRexEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ResignationNotificationModel(
    private val dispatcher: ActionDispatcher,
    private val context: Context,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : (String) -> Unit {
    override fun invoke(text: String) {
        dispatcher.dispatch(SolbeRexEvent(kind = 2))
        ShareCompat.IntentBuilder(context)
            .setText(text)
            .setType("text/plain")
            .startChooser()
        // SheetState.hide suspends while the sheet animates, so it is launched in scope and invoke
        // returns right after the chooser starts.
        scope.launch { sheetState.hide() }
    }
}
