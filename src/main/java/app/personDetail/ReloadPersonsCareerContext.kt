/*
 * Bundles the lifecycle scope, dispatcher and use case from which ReloadPersonsCareerCoroutine
 * reads its dependencies.
 */
package app.personDetail

import androidx.lifecycle.LifecycleCoroutineScope
import app.flux.dispatcher.Dispatcher
import app.persondetail.ui.UserSessionUseCase

class ReloadPersonsCareerContext(
    val lifecycleOwner: LifecycleCoroutineScope,
    val dispatcher: Dispatcher,
    val repository: UserSessionUseCase
)
