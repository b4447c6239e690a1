package app.simplesearch

import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import search.ui.SolbeRexTabType

/**
 * Remembers the tab the user selected on the simple search screen as the search scope, the way the
 * screen does for the default tab it is opened with (app.handlers.DispatchingLambda, kind 3).
 */
class SearchTabSelectedBlock(
    private val activity: SimpleSearchActivity,
    private val tab: SolbeRexTabType,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.simpleSearchUseCase.loadTab(tab)
    }
}
