package app.message.request

import app.message.registration.MessageRegistration
import com.welrerio.domain.entity.UserId

/** A request that starts a message thread. */
sealed class ThreadRequest {

    /** A new thread with [registration]'s message, sent to [sendingTargetIds]. */
    data class CreateThreadRequest(
        val registration: MessageRegistration,
        val sendingTargetIds: List<UserId>,
    ) : ThreadRequest()
}
