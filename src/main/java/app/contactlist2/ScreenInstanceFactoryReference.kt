package app.contactlist2

import app.visibility.actions.VisibilityStatusActionHandler
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/** Creates a [VisibilityStatusActionHandler] for a screen instance. */
val visibilityStatusActionHandlerFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> VisibilityStatusActionHandler =
    ::VisibilityStatusActionHandler
