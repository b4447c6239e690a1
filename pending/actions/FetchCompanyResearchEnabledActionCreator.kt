package actions

import flux.Dispatcher
import settings.prefix.CallSettingsRepository

/**
 * What the card list reads to tell whether company research is offered: the screen's dispatcher,
 * and the settings that answer it.
 */
class FetchCompanyResearchEnabledActionCreator(
    val dispatcher: Dispatcher,
    val repository: CallSettingsRepository,
)
