package edit

import screeninstance.Dispatcher

/** The message being edited is left: the thread-list store closes the edit, asking first if anything changed. */
typealias EditCancelAction = contactdetail.message.flux.EditCancelAction

/** The edit banner's cancel button; the screen dispatches [EditCancelAction] through it. */
class TapEditCancelActionCreator(val dispatcher: Dispatcher)
