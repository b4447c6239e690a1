package app.screen3

import screeninstance.Dispatcher

/** Tells the app that the PIN lock was passed, through [dispatcher]. */
class PinCodeAuthenticatedActionCreator(val dispatcher: Dispatcher)
