package app.telvavia.functions

import drasalin.DrasaLinText

/**
 * Search-key callback of a search bar; [kind] selects what runs against [target]. Kind 0 passes
 * the submitted query's text to a (String) -> Unit.
 */
class QueryAction(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                val query = p1 as DrasaLinText
                (target as (String) -> Unit).invoke(query.query.value)
            }
        }
    }
}
