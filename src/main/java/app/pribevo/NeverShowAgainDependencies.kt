package app.pribevo

import app.flux.dispatcher.Dispatcher
import priretro.ConfigHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Inputs for NeverShowAgainExecute; the config's repository must be a ZenroZaRepository.
 */
class NeverShowAgainDependencies(
    val dispatcher: Dispatcher,
    val repository: ConfigHolder,
    val coroutineScope: CoroutineScope
)
