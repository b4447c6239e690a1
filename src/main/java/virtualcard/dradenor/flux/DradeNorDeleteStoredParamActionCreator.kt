/*
 * Supplies the DismissCoachMarkAction base with a dispatcher and a lifecycle coroutine scope, and
 * makes its createActions step a single suspending update call on the given UseCase.
 */
package virtualcard.dradenor.flux

import androidx.lifecycle.LifecycleCoroutineScope
import flux.Dispatcher
import flux.DismissCoachMarkAction
import usecase.UseCase

class DradeNorDeleteStoredParamActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    private val urlRepository: UseCase,
) : DismissCoachMarkAction() {

    /**
     * Only refreshes the repository; it dispatches no action itself.
     */
    override suspend fun createActions() {
        urlRepository.update()
    }
}
