package messagemenu

import screeninstance.Dispatcher

/** Closing the message menu; the screen dispatches thread.CancelMessageMenuAction through it. */
class CancelContactMessageMenuActionCreator(val dispatcher: Dispatcher)
