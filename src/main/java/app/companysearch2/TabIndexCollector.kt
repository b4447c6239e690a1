/*
 * Turns each emitted pager page index into its SolbeRexTabType entry and passes it to onChangeTab.
 */
package app.companysearch2

import kotlinx.coroutines.flow.FlowCollector
import search.ui.SolbeRexTabType

class TabIndexCollector(
    private val onChangeTab: (SolbeRexTabType) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onChangeTab(SolbeRexTabType.entries[value])
    }
}
