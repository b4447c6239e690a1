package app.callbacks2

import app.search3.ComposingFixed
import app.search3.Composing
import app.search3.DrasaLinBinder
import app.search3.RemoveFixed
import app.search3.SearchState

/**
 * Shared callback; kind selects what it reacts to. Kind 12 is the search box binder's listener of
 * the typed-text state: an emptied box cancels the pending search and reports empty; text still
 * being composed waits; settled text is searched once the binder's scheduler runs it (typed
 * Latin text after the scheduler's short delay, text settled by the input method at once).
 */
class PersonnelChangeResponse(
    private val kind: Int,
    private val target: Any?,
) : (SearchState) -> Unit {
    override fun invoke(state: SearchState) {
        when (kind) {
            12 -> {
                val binder = target as DrasaLinBinder
                val scheduler = binder.scheduler.scheduler
                when (state) {
                    SearchState.Idle -> {
                        scheduler.job?.cancel()
                        binder.onEmpty()
                    }
                    is Composing -> Unit
                    is ComposingFixed -> scheduler.schedule({ binder.onChanged(state.query) }, false)
                    is RemoveFixed -> scheduler.schedule({ binder.onChanged(state.query) }, false)
                    is SearchState.NotJapaneseAddedOrRemoved ->
                        scheduler.schedule({ binder.onChanged(state.query) }, true)
                    else -> Unit
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
