/*
 * Holds the dispatcher, lifecycle owner and sort use case that the sort change extension reads.
 */
package app.telvavia.flux2

import androidx.lifecycle.LifecycleOwner
import galdaria.GaldaRiaUseCase
import dispatch.Dispatcher

class GaldaRiaSortChangeActionCreator(
    val dispatcher: Dispatcher,
    val owner: LifecycleOwner,
    val sortSettings: GaldaRiaUseCase,
)
