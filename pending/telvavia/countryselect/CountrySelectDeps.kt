package telvavia.countryselect

import flux.Dispatcher
import messaging.MessageThreadIntents

/**
 * Groups the dispatcher and repository needed by the country selection screen.
 */
class CountrySelectDeps(
    val dispatcher: Dispatcher,
    val repository: MessageThreadIntents
)
