/*
 * Dismisses the balloon. With DELAY it first waits six seconds, then records through the use case
 * that the balloon was shown on the list, and then dispatches DismissBalloonAction.
 */
package app.talladex

import basicactioncreator.ActionCreator
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dalvivel.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import screeninstance.Dispatcher

class DismissBalloonActionCreator @AssistedInject constructor(
	@Assisted override val dispatcher: Dispatcher,
	@Assisted override val coroutineScope: CoroutineScope,
	private val repository: TallaDexUseCase,
) : ActionCreator<BalloonDismissTiming>() {
	override suspend fun createActions(sectionToDismiss: BalloonDismissTiming) {
		// Any other timing skips the wait. If the coroutine is cancelled during the delay, both
		// the record and the dispatch are skipped.
		if (sectionToDismiss == BalloonDismissTiming.DELAY) {
			delay(6_000L)
		}

		repository.setShownBalloonOnTallaDexList()

		dispatcher.dispatch(DismissBalloonAction())
	}
}
