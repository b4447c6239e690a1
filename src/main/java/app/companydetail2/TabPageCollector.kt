/*
 * Turns pager page changes into tab callbacks: invoke collects the current page as a flow, and
 * TabPageSelector maps each index to its tab.
 */
package app.companydetail2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.companydetail.ui.TabTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class TabPageCollector(
    private val pagerState: PagerState,
    private val onTabChanged: (TabTitle) -> Unit,
    private val tabs: TabPageSource
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val flowCollector = TabPageSelector(onTabChanged, tabs)
        // Emits the current page once at the start, and again only when it changes to a different
        // page.
        val pageFlow = snapshotFlow { pagerState.currentPage }.distinctUntilChanged()
        pageFlow.collect(flowCollector)
    }

    private class TabPageSelector(
        private val onTabChanged: (TabTitle) -> Unit,
        private val tabs: TabPageSource
    ) : FlowCollector<Int> {
        override suspend fun emit(page: Int) {
            // The page number is used directly as a list index, so a page outside tabs.items would
            // throw.
            val tab = tabs.items[page]
            onTabChanged(tab)
        }
    }
}
