/*
 * Maps the icon registration's progress actions onto the crop screen's state, starting from Idle.
 * A missing bitmap and an error from the registering creator both end in the same generic error
 * message, and the store emits no events.
 */
package store

import app.action.error.ErrorAction
import com.welrerio.R
import event.Action
import lornedex.LorneDexAction
import lornedex.LorneDexActionCreator
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import state.IconCropState
import w00.LorneDexState

/** Follows the icon registration that [LorneDexActionCreator] runs for the crop screen. */
class IconRegisterStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<IconCropState, Unit>(dispatcher, screenInstanceId, IconCropState.Idle) {

    override fun handleAction(action: Action) {
        // Actions of any other type leave the state unchanged.
        when (action) {
            is LorneDexAction -> setState(
                when (action.payload) {
                    LorneDexState.Started -> IconCropState.Loading
                    // NoBitmap is shown with the unknown-error text, the same text an API failure
                    // gets.
                    LorneDexState.NoBitmap -> IconCropState.Error(R.string.error_api_unknown_error_text)
                    LorneDexState.Completed -> IconCropState.Completed
                }
            )

            is ErrorAction -> {
                // Errors of other action creators share the dispatcher and are not this screen's.
                if (action.error.from !is LorneDexActionCreator) return
                setState(IconCropState.Error(R.string.error_api_unknown_error_text))
            }
        }
    }
}
