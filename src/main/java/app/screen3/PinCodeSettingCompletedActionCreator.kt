package app.screen3

import screeninstance.Dispatcher

/** Tells the app that setting a PIN has ended, through [dispatcher]. */
class PinCodeSettingCompletedActionCreator(val dispatcher: Dispatcher)
