/*
 * Uploads a bitmap as the profile or cover image and dispatches an event for the outcome.
 */
package account.setting.flux

import actioncreator.ScreenInstanceApiActionCreator2
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleCoroutineScope
import app.auth2.AuthRepository
import app.error.ApiErrorHandler
import app.account.state.AccountSettingEvent
import flux.Dispatcher
import app.setting.account.UserImageType as IconKind

class UploadImageIconActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository
) : ScreenInstanceApiActionCreator2<Bitmap?, IconKind>() {

    override suspend fun createActions(bitmap: Bitmap?, kind: IconKind) {
        // With no bitmap, nothing is uploaded and the method returns right after the Save event.
        if (bitmap == null) {
            dispatcher.dispatch(UploadImageIconAction(AccountSettingEvent.Save))
            return
        }
        // ICON goes to the profile-image call, and BACKGROUND goes to the cover-image call.
        when(kind) {
            IconKind.ICON -> accountUseCase.uploadProfileImage(bitmap)
            IconKind.BACKGROUND -> accountUseCase.uploadCoverImage(bitmap)
        }
        // Reached only when the upload returns normally; a throwing upload skips this dispatch.
        dispatcher.dispatch(UploadImageIconAction(AccountSettingEvent.Cancel))
    }
}
