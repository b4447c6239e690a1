package virtualcard.dradenor.flux

import androidx.lifecycle.LifecycleCoroutineScope
import flux.Dispatcher
import flux.DismissCoachMarkAction
import usecase.UseCase

internal class DradeNorUrlFetchEffect(
    dispatcher: Dispatcher,
    override val scope: LifecycleCoroutineScope,
    private val urlRepository: UseCase,
) : DismissCoachMarkAction() {

    /**
     * Only refreshes the repository; this effect dispatches no action itself.
     */
    override suspend fun perform() {
        urlRepository.update()
    }
}
