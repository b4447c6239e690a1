package edit

import event.Action
import screeninstance.Dispatcher

/** The message being edited was left unchanged: the input goes back to a new message. */
object EditCancelAction : Action

/** The edit banner's cancel button; the screen dispatches [EditCancelAction] through it. */
class TapEditCancelActionCreator(val dispatcher: Dispatcher)
