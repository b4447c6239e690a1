/*
 * Keeps the ViewerState of the virtual card detail screen for one screen instance.
 * VirtualCardFetchAction supplies the Loading and Loaded states. An ErrorAction raised by
 * VirtualCardFetchActionCreator becomes an error state. fetchState is derived from liveData
 * through VirtualCardFetchState.from, so each setState here also reaches it. The error mapping
 * follows the same grouping as InitializeMainStore, but uses ViewerState values. Unlike
 * InitializeMainStore, this store sets no initial state of its own.
 */
package virtualcard.flux

import action.Action
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.virtualcard2.VirtualCardFetchState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import erroraction.ErrorAction
import state.ViewerState
import state.VirtualCardFetch
import fluxcore.Dispatcher
import fluxcore.FluxStore
import fluxcore.ScreenInstanceId

class VirtualCardFetchStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ViewerState>(dispatcher, screenInstanceId) {
    /** The viewer state as the virtual card detail screen shows it. */
    val fetchState: LiveData<VirtualCardFetchState> = liveData.map(VirtualCardFetchState::from)

    override fun onAction(action: Action) {
        when (action){
            is VirtualCardFetchAction -> {
                // Loading maps straight across. Loaded carries both the fields and the card id
                // into ViewerState.Loaded, so the screen gets the card's content and identity
                // together.
                val state = when (action.payload){
                    VirtualCardFetch.Loading -> ViewerState.Loading
                    is VirtualCardFetch.Loaded -> ViewerState.Loaded(action.payload.fields, action.payload.id)
                }
                setState(state)
            }
           is ErrorAction -> {
               // An ErrorAction from any other creator, such as the icon or initialize creators,
               // returns without changing this store's state.
               if (action.error.from !is VirtualCardFetchActionCreator) {
                   return
               }

               val error = action.error
               // Server-side failures (HttpUnavailable, InternalServer, NotFound) become
               // Error.Server. Network failures and Forbidden each keep their own state. The when
               // has no else branch, so each ApiErrorPayload kind must be listed.
               val state = when (error) {
                   is ApiErrorPayload.HttpUnavailableError,
                   is ApiErrorPayload.InternalServerError,
                   is ApiErrorPayload.NotFoundError -> ViewerState.Error.Server

                   is ApiErrorPayload.NetworkError -> ViewerState.Error.Network
                   is ApiErrorPayload.ForbiddenError -> ViewerState.Forbidden

                   is ApiErrorPayload.UnknownError,
                   is ApiErrorPayload.UnauthorizedError,
                   is ApiErrorPayload.BadRequestError,
                   is ApiErrorPayload.PaymentRequiredError -> {
                       // Only the four unexpected kinds are sent to Crashlytics; expected errors
                       // change the state only. All four then become ViewerState.Error.Unknown.
                       UnexpectedApiErrorException(error).let {
                           try {
                               Firebase.crashlytics.recordException(it)
                               it.toString()
                           } catch (e: Throwable) {
                               // 記録に失敗しても状態の更新は続ける
                           }
                       }
                       ViewerState.Error.Unknown
                   }
               }
               setState(state)
            }
        }
    }
}
