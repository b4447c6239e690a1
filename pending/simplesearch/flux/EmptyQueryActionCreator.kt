package simplesearch.flux

import dispatch.Dispatcher
import settings.prefix.CallSettingsRepository

/**
 * What the simple search screen's empty-query callback reads: the screen's dispatcher, and the
 * settings that tell whether company research is offered on the empty screen.
 */
class EmptyQueryActionCreator(
    val dispatcher: Dispatcher,
    val callSettingsRepository: CallSettingsRepository,
)
