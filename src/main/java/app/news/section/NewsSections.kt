package app.news.section

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The news sections of a screen: [scope] runs their loads, which the host hands in as [load]
 * (the first load), [query] (a changed query) and [retry] (after a failure).
 */
class NewsSections(
    val scope: CoroutineScope,
    private val load: suspend () -> Unit,
    private val query: suspend () -> Unit,
    private val retry: suspend () -> Unit,
) {
    /** The first load of the sections. */
    class NewsSectionsScope(val sections: NewsSections, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = sections.load()
    }

    /** Loads the sections again for a changed query. */
    class NewsSectionsQueryScope(val sections: NewsSections, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = sections.query()
    }

    /** Loads the sections again after a failure. */
    class NewsSectionsRetryScope(val sections: NewsSections, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = sections.retry()
    }
}
