package thread

import androidx.annotation.StringRes
import com.welrerio.R
import contactdetail.message.flux.ToggleMessageReactionAction
import event.Action
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** A reaction that could not be sent; [messageResId] is the toast the screen shows. */
data class PostMessageReactionErrorEvent(@StringRes val messageResId: Int)

/** Emits one error event for each reaction toggle of the contact detail screen that fails. */
class PostMessageReactionErrorEventStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<Unit, PostMessageReactionErrorEvent>(dispatcher, screenInstanceId, Unit) {
    override fun handleAction(action: Action) {
        if (action is ToggleMessageReactionAction.Failed) {
            emitEvent(PostMessageReactionErrorEvent(R.string.contact_detail_message_reaction_failed_text))
        }
    }
}
