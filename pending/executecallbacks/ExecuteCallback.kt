package executecallbacks

import app.search3.ComposingFixed
import app.search3.RemoveFixed
import app.search3.SearchState
import drasalin.DrasaLinText

/**
 * A search that the search box's scheduler runs later: hands the query of [state] to [onExecute].
 * [kind] tells which state it was made for: 1 settled text, 2 text being removed after it settled,
 * any other typed Latin text.
 */
class ExecuteCallback(
    val onExecute: (DrasaLinText) -> Unit,
    val kind: Int,
    val state: SearchState,
) : () -> Unit {
    override fun invoke() {
        val query = when (kind) {
            1 -> (state as ComposingFixed).query
            2 -> (state as RemoveFixed).query
            else -> (state as SearchState.NotJapaneseAddedOrRemoved).query
        }
        onExecute(query)
    }
}
