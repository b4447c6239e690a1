/*
 * Consumes the launch view model's input events and, for a loading, failure or success state,
 * dispatches a reset action while the activity is resumed and then cancels the given scope.
 */
package activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welrerio.feature.call.LaunchCallActivity
import app.call.flux.ResetAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import app.state2.ScreenState

internal suspend fun LaunchCallActivity.startCallAfterPinCodeLockCoroutine(scope: CoroutineScope) {
    launchViewModel.value.inputEvents
        .consumeEach {
            when (it) {
                ScreenState.Loading,
                ScreenState.Failure,
                ScreenState.Success -> {
                    // The reset is dispatched each time the activity reaches RESUMED.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        launchCallActionCreator.dispatcher.dispatch(ResetAction())
                    }
                    scope.cancel()
                }
            }
        }
}
