/*
 * Dispatches ShowBalloonAction only when the use case reports that the balloon has not been shown
 * on the list yet. It records nothing itself; the dismiss creator is what marks the balloon as
 * shown.
 */
package app.talladex

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dalvivel.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher
import screeninstance.DismissCoachMarkActionCreator

class ShowBalloonActionCreator @AssistedInject constructor(
	@Assisted override val dispatcher: Dispatcher,
	@Assisted override val coroutineScope: CoroutineScope,
	private val repository: TallaDexUseCase,
) : DismissCoachMarkActionCreator() {
	override suspend fun createActions() {
		// This read suspends before any dispatch happens.
		val isBalloonShownOnce = repository.isShownOnTallaDexList()

		// すでに一度でもバルーンを表示済みの場合は何もしない
		if (isBalloonShownOnce) return

		dispatcher.dispatch(ShowBalloonAction())
	}
}
