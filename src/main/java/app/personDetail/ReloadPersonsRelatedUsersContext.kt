package app.personDetail

import androidx.lifecycle.LifecycleCoroutineScope as x_2
import app.flux.dispatcher.Dispatcher
import app.persondetail.ui.UserSessionUseCase

/**
 * Holds the dispatcher and use case read by ReloadPersonsRelatedUsersCoroutine.
 */
class ReloadPersonsRelatedUsersContext(
    val lifecycleOwner: x_2,
    val dispatcher: Dispatcher,
    val repository: UserSessionUseCase
)
