package messaging

import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/**
 * Holds the users listed on the message user screens, as the payload actions dispatched to this
 * screen instance set them.
 */
class MessageUserScreenPresenter(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<List<app.message.common.MessageUserModel>>(dispatcher, screenInstanceId)
