package input

import com.welrerio.domain.entity.ContactMessageUser
import com.welrerio.domain.entity.ThreadId
import contactmessage.MessageThreadAction
import event.Action
import js.SelectedTelvaVia
import screeninstance.Dispatcher

// What the contact detail screen's message form reports to the thread stores.

/** The software keyboard was closed while the form was open. */
object SoftwareKeyboardDismissedAction : Action

/** The reply form was tapped: a reply to [threadId], or a new thread when it is null. */
data class ReplyFormClickAction(val threadId: ThreadId?) : Action

/** The form's input saved with the screen's state, put back after the screen is recreated. */
data class RestoreInputtingStateAction(val inputtingState: MessageThreadAction.Active) : Action

class RestoreInputtingStateActionCreator(val dispatcher: Dispatcher)

/** The form's text changed: the thread-list store keeps it as the message being written. */
typealias MessageInputTextChangeAction = messageinput.InputTextAction

class MessageInputTextChangeActionCreator(val dispatcher: Dispatcher) {
    fun dispatch(text: String) = dispatcher.dispatch(MessageInputTextChangeAction(text))
}

/** The colleagues picked to mention replace the form's mentioned colleagues. */
data class MessageInputFormUpdateColleagueListAction(val users: List<ContactMessageUser>) : Action

class MessageInputFormUpdateColleagueListActionCreator(val dispatcher: Dispatcher) {
    fun dispatch(users: List<ContactMessageUser>) = dispatcher.dispatch(MessageInputFormUpdateColleagueListAction(users))
}

/** A mentioned business card was taken off the form. */
data class MessageInputFormBizCardRemoveAction(val telvaVia: SelectedTelvaVia) : Action

class MessageInputFormBizCardRemoveActionCreator(val dispatcher: Dispatcher) {
    fun dispatch(telvaVia: SelectedTelvaVia) = dispatcher.dispatch(MessageInputFormBizCardRemoveAction(telvaVia))
}

/** The business cards picked to mention replace the form's mentioned cards. */
data class MessageInputFormUpdateGaldaRiaAction(val galdaRia: List<SelectedTelvaVia>) : Action

class MessageInputFormUpdateGaldaRiaActionCreator(val dispatcher: Dispatcher) {
    fun updateGaldaRia(galdaRia: List<SelectedTelvaVia>) =
        dispatcher.dispatch(MessageInputFormUpdateGaldaRiaAction(galdaRia))
}
