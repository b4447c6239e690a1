package app.action

import screeninstance.Dispatcher

/** The screen's own events go out as [ScreenAction]s on its screen's [dispatcher]. */
class ScreenActionCreator(val dispatcher: Dispatcher)
