package app.pribevo

import androidx.lifecycle.LifecycleCoroutineScope
import app.flux.dispatcher.Dispatcher
import priretro.ConfigHolder

/**
 * Inputs for FetchCandidatesExecuteSuspend; the config's repository must be a
 * ZenroZaRepository.
 */
internal class FetchCandidatesDependencies(
    val lifecycleOwner: LifecycleCoroutineScope,
    val dispatcher: Dispatcher,
    val repository: ConfigHolder
)
