package app.pribevo

import androidx.lifecycle.LifecycleCoroutineScope as x_2
import app.flux.dispatcher.Dispatcher
import priretro.ConfigHolder

/**
 * Inputs for FetchCandidatesExecuteSuspend; the config's repository must be a
 * ZenroZaRepository.
 */
internal class FetchCandidatesDependencies(
    val lifecycleOwner: x_2,
    val dispatcher: Dispatcher,
    val repository: ConfigHolder
)
