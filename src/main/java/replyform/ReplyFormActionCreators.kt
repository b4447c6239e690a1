package replyform

import screeninstance.Dispatcher

/** Carries the dispatcher through which the screen reports reply form taps. */
class OnReplyFormClickActionCreator(val dispatcher: Dispatcher)

/** Carries the dispatcher through which the screen reports the keyboard closing. */
class OnSoftwareKeyboardDismissedActionCreator(val dispatcher: Dispatcher)
