/*
 * Reads screen states from the pin-code input store's channel. On the first Loading, Success or
 * Failure state, it opens the URL while the activity is resumed, then cancels this scope so no
 * more states are read.
 */
package browserlaunch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welrerio.feature.dispatch.LaunchWebBrowserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import app.state2.ScreenState

internal suspend fun CoroutineScope.browserLaunchCoroutine(activity: LaunchWebBrowserActivity, url: String, openInBrowser: Boolean) {
    activity.pinCodeInputEventStore.screenStates.consumeEach {
        when (it) {
            ScreenState.Loading,
            ScreenState.Success,
            ScreenState.Failure,
            -> {
                // repeatOnLifecycle returns only once the activity is destroyed, so the cancel()
                // below waits until then.
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    LaunchWebBrowserActivity.launchUrlAndFinish(activity, url, openInBrowser)
                }
                // Stop listening once the first event has been handled.
                cancel()
            }
        }
    }
}
