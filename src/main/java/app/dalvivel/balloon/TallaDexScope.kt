package app.dalvivel.balloon

import app.talladex.DismissBalloonActionCreator
import app.talladex.BalloonDismissTiming
import kotlin.coroutines.Continuation

/**
 * One run of the followed-colleague list's balloon dismissal: hands [timing] to the creator, which
 * waits first when the timing is DELAY, stores that the balloon was shown and dispatches its
 * dismissal.
 */
class TallaDexScope(
    val creator: DismissBalloonActionCreator,
    val timing: BalloonDismissTiming,
    val completion: Continuation<*>?,
) {
    suspend operator fun invoke() = creator.createActions(timing)
}
