/*
 * Turns the outcome of an image load, a Bitmap or a GlideException, into a dialog-visibility
 * action. Each call dispatches exactly one VirtualCardIconSuggestDialogSettingFetchAction. It
 * carries SHOULD_SHOW only when some root cause of the failure is an HTTP 404. A loaded bitmap, a
 * missing exception or any other failure gives SHOULD_NOT_SHOW.
 */
package virtualcard.flux

import actioncreator.ScreenInstanceApiActionCreator2
import android.graphics.Bitmap
import app.error.ApiErrorHandler
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import state.IconSuggestDialogVisibility
import fluxcore.Dispatcher
import kotlinx.coroutines.CoroutineScope

class IconSuggestDialogSettingFetchActionCreator(
    override val dispatcher: Dispatcher,
    override val apiErrorHandler: ApiErrorHandler,
    override val coroutineScope: CoroutineScope
) : ScreenInstanceApiActionCreator2<Bitmap?,GlideException?>(){
    override suspend fun createActions(resource1: Bitmap?, resource2: GlideException?) {
        if (resource1 != null) {
            dispatcher.dispatch(VirtualCardIconSuggestDialogSettingFetchAction(IconSuggestDialogVisibility.SHOULD_NOT_SHOW))
            return
        }
        if (resource2 == null) {
            dispatcher.dispatch(VirtualCardIconSuggestDialogSettingFetchAction(IconSuggestDialogVisibility.SHOULD_NOT_SHOW))
            return
        }

        // The loop stops at the first 404 among the root causes. For example, a failure whose only
        // cause is a 500 falls through to SHOULD_NOT_SHOW below.
        val throwables = resource2.rootCauses
        for (throwable in throwables) {
            if (throwable is HttpException && throwable.statusCode == 404) {
                // imageNotFoundの場合だけ厳密にチェックするつもり
                dispatcher.dispatch(VirtualCardIconSuggestDialogSettingFetchAction(IconSuggestDialogVisibility.SHOULD_SHOW))
                return
            }
        }
        dispatcher.dispatch(VirtualCardIconSuggestDialogSettingFetchAction(IconSuggestDialogVisibility.SHOULD_NOT_SHOW))
    }
}
