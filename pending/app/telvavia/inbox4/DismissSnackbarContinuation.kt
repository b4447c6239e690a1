/*
 * Builds a suspend block that shows an indefinite snackbar with the message while the candidate is
 * shown, or otherwise dismisses whatever snackbar is current.
 */
package app.telvavia.inbox4

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import candidate.TelvaViaScreenStateHolder
import kotlinx.coroutines.CoroutineScope

/**
 * 候補の表示状態に応じてスナックバーを表示、または閉じる
 */
fun snackbarEffect(
    inboxState: TelvaViaScreenStateHolder,
    scaffoldState: ScaffoldState,
    message: String,
): suspend CoroutineScope.() -> Unit = {
    if (inboxState.isShown()) {
        // With an indefinite duration, this call stays suspended until the snackbar is dismissed.
        scaffoldState.snackbarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Indefinite,
        )
    } else {
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    }
}
