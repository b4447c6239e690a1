package app.callbacks4

import app.error2.ErrorMessageHandler
import app.observer.ApiObserver
import com.welrerio.domain.entity.Invitation
import subscriber.ProgressListener

/** The colleague list shows no progress per invitation: the progress dialog covers the send. */
internal class InvitationResultHandler : ProgressListener {
    override fun onProgress(index: Int, length: ProgressListener.Length) = Unit
}

/**
 * Follows an invitation sent from the colleague list: each sent invitation is reported to the
 * progress listener, failures go through the API error handling, and once all are sent the list
 * is loaded again so the invitation rows show the new state.
 */
internal class InvitationSendObserver(
    private val progressListener: ProgressListener,
    private val presenter: UserListPresenter,
    errorMessageHandler: ErrorMessageHandler,
) : ApiObserver<Invitation>(errorMessageHandler, presenter.forceLogoutHandler, 1) {
    private var sent = 0

    override fun onResult(value: Invitation) {
        progressListener.onProgress(sent++, ProgressListener.Length(1))
    }

    override fun onCompleted() {
        presenter.reload(false)
    }
}
