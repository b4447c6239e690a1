/*
 * Bundles the coroutine scope, dispatcher, virtual card repository and API error handler, which
 * are passed together as one object.
 */
package app.personDetail

import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.repository.VirtualCardRepository

class TakeInEightDependencies(
    val savedStateHandle: LifecycleCoroutineScope,
    val dispatcher: Dispatcher,
    val virtualCardRepository: VirtualCardRepository,
    val apiErrorHandler: ApiErrorHandler
)
