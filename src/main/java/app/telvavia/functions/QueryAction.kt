package app.telvavia.functions

import drasalin.DrasaLinText

/**
 * Search-key callback of a search bar, in the (kind, target) form of the callbacks beside it. The
 * search bar uses kind 0, the only kind: the submitted query's text goes to a (String) -> Unit.
 */
class QueryAction(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val query = p1 as DrasaLinText
        (target as (String) -> Unit).invoke(query.query.value)
    }
}
