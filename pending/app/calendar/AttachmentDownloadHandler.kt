/*
 * Turns attachment actions into a state change and, for most of them, a one-shot effect for the
 * screen to carry out. Show, Dismiss, Open, Download and Share each reset state to Idle before
 * emitting their effect. Preview and PreviewAttachment instead store their uri in Preview state
 * and emit nothing. The state and the effect are set from the action's own data, with no other
 * input.
 */
package app.calendar

import action.Action
import contactdetail.AttachmentDownloadEffect
import contactdetail.AttachmentDownloadState
import flux.BaseViewModel
import flux.Dispatcher
import flux.ScreenInstanceId

class AttachmentDownloadHandler(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    initialState: AttachmentDownloadState,
) : BaseViewModel<AttachmentDownloadState, AttachmentDownloadEffect>(dispatcher, screenInstanceId, initialState) {

    override fun handleAction(action: Action) {
        // Any action that is not an AttachmentDownloadAction is ignored, so no state or effect
        // changes for it.
        if (action !is AttachmentDownloadAction) return
        when (action) {
            is AttachmentDownloadAction.Show -> {
                setState(AttachmentDownloadState.Idle)
                emitEffect(AttachmentDownloadEffect.ShowUri(action.uri))
            }
            AttachmentDownloadAction.Dismiss -> {
                setState(AttachmentDownloadState.Idle)
                emitEffect(AttachmentDownloadEffect.Dismiss)
            }
            is AttachmentDownloadAction.Open -> {
                setState(AttachmentDownloadState.Idle)
                emitEffect(AttachmentDownloadEffect.OpenUri(action.uri))
            }
            is AttachmentDownloadAction.Preview -> {
                // Preview and PreviewAttachment are handled alike: the uri stays in state until a
                // later action sets Idle again.
                setState(AttachmentDownloadState.Preview(action.uri))
            }
            is AttachmentDownloadAction.PreviewAttachment -> {
                setState(AttachmentDownloadState.Preview(action.uri))
            }
            is AttachmentDownloadAction.Download -> {
                setState(AttachmentDownloadState.Idle)
                val params = action.params
                emitEffect(AttachmentDownloadEffect.Download(params.attachmentId, params.downloadableType, params.uri))
            }
            is AttachmentDownloadAction.Share -> {
                setState(AttachmentDownloadState.Idle)
                // Share params are destructured by position, so their first three components must
                // stay in the order bytes, type, uri.
                val (bytes, downloadableType, uri) = action.params
                emitEffect(AttachmentDownloadEffect.Share(bytes, downloadableType, uri))
            }
        }
    }
}
